/*
 * Static constants only: encoder settings (2,000,000 bit/s, preset, CRF, level, tune, mp4 flag),
 * recording limits in seconds, and a watermark asset path.
 */
package com.ixvafen.makefriends.view;

/**
 * 趣拍录制与导出参数
 */
public class Contant {
    /** 视频码率 */
    public static final int DEFAULT_BITRATE = 2000 * 1000;
    /** x264 编码速度预设 */
    public static final String DEFAULT_VIDEO_Preset = "faster";
    /** x264 恒定质量系数 */
    public static final int DEFAULT_VIDEO_RATE_CRF = 23;
    /** H.264 level 3.0 */
    public static final int DEFAULT_VIDEO_LEVEL = 30;
    /**
     * The x264 tune for low-latency encoding.
     */
    public static final String DEFAULT_VIDEO_TUNE = "zerolatency";
    /** mp4 封装：moov 前置，便于边下边播 */
    public static final String DEFAULT_VIDEO_MOV_FLAGS_KEY = "movflags";
    public static final String DEFAULT_VIDEO_MOV_FLAGS_VALUE = "+faststart";
    /** 录制最长时长（秒） */
    public static final int DEFAULT_DURATION_MAX_LIMIT_TWO = 15;
    /** 录制最短时长（秒） */
    public static final int DEFAULT_DURATION_LIMIT_MIN_TWO = 2;
    /** 水印图片 */
    public static final String WATER_MARK_PATH = "assets://Qupai/watermark/qupai-logo.png";
}

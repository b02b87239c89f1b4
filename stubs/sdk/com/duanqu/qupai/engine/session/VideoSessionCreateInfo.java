// Stand-in for the Qupai recorder SDK (not served by any registry): the recording session settings, kept as given.
package com.duanqu.qupai.engine.session;

public class VideoSessionCreateInfo {
    final float outputDurationLimit;
    final float outputDurationMin;
    final MovieExportOptions movieExportOptions;
    final String waterMarkPath;
    final int waterMarkPosition;
    final int beautyProgress;
    final boolean beautySkinOn;
    final int cameraFacing;
    final int videoWidth;
    final int videoHeight;
    final float captureHeight;
    final boolean beautySkinViewOn;
    final boolean flashLightOn;
    final boolean timelineTimeIndicator;

    VideoSessionCreateInfo(Builder b) {
        outputDurationLimit = b.outputDurationLimit;
        outputDurationMin = b.outputDurationMin;
        movieExportOptions = b.movieExportOptions;
        waterMarkPath = b.waterMarkPath;
        waterMarkPosition = b.waterMarkPosition;
        beautyProgress = b.beautyProgress;
        beautySkinOn = b.beautySkinOn;
        cameraFacing = b.cameraFacing;
        videoWidth = b.videoWidth;
        videoHeight = b.videoHeight;
        captureHeight = b.captureHeight;
        beautySkinViewOn = b.beautySkinViewOn;
        flashLightOn = b.flashLightOn;
        timelineTimeIndicator = b.timelineTimeIndicator;
    }

    public static class Builder {
        private float outputDurationLimit;
        private float outputDurationMin;
        private MovieExportOptions movieExportOptions;
        private String waterMarkPath;
        private int waterMarkPosition;
        private int beautyProgress;
        private boolean beautySkinOn;
        private int cameraFacing;
        private int videoWidth;
        private int videoHeight;
        private float captureHeight;
        private boolean beautySkinViewOn;
        private boolean flashLightOn;
        private boolean timelineTimeIndicator;

        public Builder setOutputDurationLimit(float seconds) {
            outputDurationLimit = seconds;
            return this;
        }

        public Builder setOutputDurationMin(float seconds) {
            outputDurationMin = seconds;
            return this;
        }

        public Builder setMovieExportOptions(MovieExportOptions options) {
            movieExportOptions = options;
            return this;
        }

        public Builder setWaterMarkPath(String path) {
            waterMarkPath = path;
            return this;
        }

        public Builder setWaterMarkPosition(int position) {
            waterMarkPosition = position;
            return this;
        }

        public Builder setBeautyProgress(int progress) {
            beautyProgress = progress;
            return this;
        }

        public Builder setBeautySkinOn(boolean on) {
            beautySkinOn = on;
            return this;
        }

        public Builder setCameraFacing(int facing) {
            cameraFacing = facing;
            return this;
        }

        public Builder setVideoSize(int width, int height) {
            videoWidth = width;
            videoHeight = height;
            return this;
        }

        public Builder setCaptureHeight(float height) {
            captureHeight = height;
            return this;
        }

        public Builder setBeautySkinViewOn(boolean on) {
            beautySkinViewOn = on;
            return this;
        }

        public Builder setFlashLightOn(boolean on) {
            flashLightOn = on;
            return this;
        }

        public Builder setTimelineTimeIndicator(boolean on) {
            timelineTimeIndicator = on;
            return this;
        }

        public VideoSessionCreateInfo build() {
            return new VideoSessionCreateInfo(this);
        }
    }
}

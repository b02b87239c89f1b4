// Stand-in for the Qupai recorder SDK (not served by any registry): the export settings of a recording, kept as given.
package com.duanqu.qupai.engine.session;

import java.util.HashMap;
import java.util.Map;

public class MovieExportOptions {
    final String videoProfile;
    final long videoBitrate;
    final String videoPreset;
    final long videoRateCRF;
    final long outputVideoLevel;
    final String outputVideoTune;
    final Map<String, String> muxerOptions;

    MovieExportOptions(Builder b) {
        videoProfile = b.videoProfile;
        videoBitrate = b.videoBitrate;
        videoPreset = b.videoPreset;
        videoRateCRF = b.videoRateCRF;
        outputVideoLevel = b.outputVideoLevel;
        outputVideoTune = b.outputVideoTune;
        muxerOptions = new HashMap<String, String>(b.muxerOptions);
    }

    public static class Builder {
        private String videoProfile;
        private long videoBitrate;
        private String videoPreset;
        private long videoRateCRF;
        private long outputVideoLevel;
        private String outputVideoTune;
        private final Map<String, String> muxerOptions = new HashMap<String, String>();

        public Builder setVideoProfile(String profile) {
            videoProfile = profile;
            return this;
        }

        public Builder setVideoBitrate(long bitrate) {
            videoBitrate = bitrate;
            return this;
        }

        public Builder setVideoPreset(String preset) {
            videoPreset = preset;
            return this;
        }

        public Builder setVideoRateCRF(long crf) {
            videoRateCRF = crf;
            return this;
        }

        public Builder setOutputVideoLevel(long level) {
            outputVideoLevel = level;
            return this;
        }

        public Builder setOutputVideoTune(String tune) {
            outputVideoTune = tune;
            return this;
        }

        public Builder configureMuxer(String key, String value) {
            muxerOptions.put(key, value);
            return this;
        }

        public MovieExportOptions build() {
            return new MovieExportOptions(this);
        }
    }
}

// Stand-in for the picture picker's FunctionOptions (com.luck.picture.lib.model), written from the app's callers.
package com.luck.picture.lib.model;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker options. The system picker used here only honours the image type, the selection mode and
 * count, compression with its quality, and the already selected items; the other setters are
 * accepted and ignored (no camera, preview, crop or video here).
 */
public class FunctionOptions {

    /** selectMode value for picking several images; any other value picks one. */
    public static final int SELECT_MULTIPLE = 1;

    int maxSelectNum = 9;
    int selectMode = SELECT_MULTIPLE;
    boolean compress;
    int compressQuality = 100;
    List<LocalMedia> selectMedia = new ArrayList<>();

    public static class Builder {

        private final FunctionOptions options = new FunctionOptions();

        /**
         * Like the other setters that only return this, setType ignores its argument in this stub,
         * unlike the picture picker's own builder, which keeps each option for its picker screen.
         */
        public Builder setType(int type) {
            return this;
        }

        public Builder setCropMode(int cropMode) {
            return this;
        }

        public Builder setCompress(boolean compress) {
            options.compress = compress;
            return this;
        }

        public Builder setEnablePixelCompress(boolean enable) {
            return this;
        }

        public Builder setEnableQualityCompress(boolean enable) {
            return this;
        }

        public Builder setMaxSelectNum(int maxSelectNum) {
            options.maxSelectNum = maxSelectNum;
            return this;
        }

        public Builder setMinSelectNum(int minSelectNum) {
            return this;
        }

        public Builder setSelectMode(int selectMode) {
            options.selectMode = selectMode;
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            return this;
        }

        public Builder setEnablePreview(boolean enablePreview) {
            return this;
        }

        public Builder setEnableCrop(boolean enableCrop) {
            return this;
        }

        public Builder setCircularCut(boolean circularCut) {
            return this;
        }

        public Builder setPreviewVideo(boolean previewVideo) {
            return this;
        }

        public Builder setRecordVideoDefinition(int definition) {
            return this;
        }

        public Builder setRecordVideoSecond(int second) {
            return this;
        }

        public Builder setCustomQQ_theme(int theme) {
            return this;
        }

        public Builder setGif(boolean gif) {
            return this;
        }

        public Builder setCropW(int cropW) {
            return this;
        }

        public Builder setCropH(int cropH) {
            return this;
        }

        public Builder setMaxB(int maxB) {
            return this;
        }

        public Builder setGrade(int grade) {
            return this;
        }

        public Builder setCompressQuality(int quality) {
            options.compressQuality = quality;
            return this;
        }

        public Builder setImageSpanCount(int count) {
            return this;
        }

        public Builder setVideoS(int videoS) {
            return this;
        }

        public Builder setSelectMedia(List<LocalMedia> selectMedia) {
            options.selectMedia = selectMedia == null ? new ArrayList<LocalMedia>() : selectMedia;
            return this;
        }

        public Builder setNumComplete(boolean numComplete) {
            return this;
        }

        public FunctionOptions create() {
            return options;
        }
    }
}

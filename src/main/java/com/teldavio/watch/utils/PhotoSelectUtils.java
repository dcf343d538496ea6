/*
 * Configures and launches the PictureSelector picker to take photos with the camera or to choose
 * images from the gallery, loading previews through Glide; five of the six actions save compressed
 * output in the cache directory. Each public action first calls create(), which picks the Fragment
 * or the Activity as host. In the Fragment case it also refreshes context, so the later
 * getCacheDir() call has an Activity. The crop-related fields are set through the setters before
 * an action and feed the other four actions; pickImageAction3 and showCameraAction2 use fixed
 * values instead. Selected media come back through the host's result callback, not through this
 * class.
 */
package com.teldavio.watch.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;

import com.teldavio.watch.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Launches PictureSelector for the camera or the gallery from the Activity held in context, or from
 * the given Fragment. Every action returns with PictureConfig.CHOOSE_REQUEST, so the result handler
 * cannot tell the launchers apart by request code.
 */
public class PhotoSelectUtils {
    /**
     * Host for the picker and source of the cache directory. It must be an Activity, because
     * create() casts it when no fragment is set, and create() overwrites it whenever a fragment is
     * set.
     */
    private Context context;
    /**
     * Package-private; when non-null it takes priority over context in create(), so the picker is
     * started from this Fragment.
     */
    Fragment fragment;

    /**
     * The context must be an Activity; a plain application Context would fail the cast in create()
     * with a ClassCastException as soon as an action starts.
     */
    public PhotoSelectUtils(Context context) {
        this.context = context;
    }

    /**
     * The fragment gets the results, and its Activity becomes the context when an action starts.
     */
    public PhotoSelectUtils(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each action calls this first in its chain, so context already holds the fragment's Activity
     * by the time arguments such as context.getCacheDir() are evaluated. The fragment must be
     * attached when an action runs, since getActivity() returns null otherwise and the later
     * getCacheDir() call would then fail.
     */
    private PictureSelector create() {
        if (fragment != null) {
            context = fragment.getActivity();
            return PictureSelector.create(fragment);
        }
        return PictureSelector.create((Activity) context);
    }

    /**
     * 图片宽
     */
    private int imgWidth = 160;
    /**
     * 图片高
     */
    private int imgHight = 160;
    /**
     * 裁剪图片宽比例
     */
    private int imgWidthProportion = 1;
    /**
     * 裁剪图片高比例
     */
    private int imgHightProportion = 1;
    /**
     * 裁剪框是否为圆形或矩形
     */
    private boolean circleDimmedLayer = true;
    /**
     * 是否显示裁剪框
     */
    private boolean showCropFrame;
    /**
     * 是否显示裁剪框网格
     */
    private boolean showCropGrid;

    /**
     * The values behind these accessors default to a 160 by 160 size, a 1:1 crop ratio, a circular
     * dimmed layer and no crop frame or grid. Each action reads them while building its request,
     * so a setter only affects actions started after it is called.
     */
    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHight() {
        return imgHight;
    }

    public void setImgHight(int imgHight) {
        this.imgHight = imgHight;
    }

    public int getImgWidthProportion() {
        return imgWidthProportion;
    }

    public void setImgWidthProportion(int imgWidthProportion) {
        this.imgWidthProportion = imgWidthProportion;
    }

    public int getImgHightProportion() {
        return imgHightProportion;
    }

    public void setImgHightProportion(int imgHightProportion) {
        this.imgHightProportion = imgHightProportion;
    }

    public boolean isCircleDimmedLayer() {
        return circleDimmedLayer;
    }

    public void setCircleDimmedLayer(boolean circleDimmedLayer) {
        this.circleDimmedLayer = circleDimmedLayer;
    }

    public boolean isShowCropFrame() {
        return showCropFrame;
    }

    public void setShowCropFrame(boolean showCropFrame) {
        this.showCropFrame = showCropFrame;
    }

    public boolean isShowCropGrid() {
        return showCropGrid;
    }

    public void setShowCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
    }

    /**
     * Opens the camera for one image, then the cropper with the configured ratio and look, with
     * free-style cropping, rotation and scaling allowed. It then compresses the result into the
     * cache directory. minimumCompressSize(10) leaves files under 10 KB uncompressed, the unit
     * given by the comment in pickImageAction3.
     */
    public void showCameraAction() {

        create()
                .openCamera(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                .previewImage(true)
                .enableCrop(true)
                .compress(true)
                .glideOverride(getImgWidth(), getImgHight())
                .withAspectRatio(getImgWidthProportion(), getImgHightProportion())
                .hideBottomControls(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(isCircleDimmedLayer())
                .showCropFrame(isShowCropFrame())
                .showCropGrid(isShowCropGrid()).minimumCompressSize(10)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .compressSavePath(context.getCacheDir().toString())
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /**
     * Opens the gallery in single-selection mode with exactly one image required, no camera tile
     * and no GIFs, then crops and compresses like showCameraAction. selectList is passed to the
     * picker as the already-selected media, so handing back the previous result shows that image
     * as checked when the gallery opens.
     */
    public void pickImageAction(List<LocalMedia> selectList) {

        create()
                .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(getImgWidth(), getImgHight())
                .withAspectRatio(getImgWidthProportion(), getImgHightProportion())
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(isCircleDimmedLayer())
                .showCropFrame(isShowCropFrame())
                .showCropGrid(isShowCropGrid())
                .openClickSound(true)
                .selectionMedia(selectList)
                .minimumCompressSize(10)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .compressSavePath(context.getCacheDir().toString())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }



    /**
     * Opens a portrait, WeChat-styled gallery grid with four images per row, where between one and
     * maxNum images can be picked. Cropping and the original-image switch are off, so picks are
     * compressed at quality 80 once they exceed 100 KB. No compressSavePath is given, so the
     * output location is left to the library, and this object's crop fields are not read. With
     * maxNum 9 and two entries in selectList, the grid opens with those two already checked.
     */
    public void pickImageAction3(List<LocalMedia> selectList, int maxNum) {
        create()
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_WeChat_style)//主题样式设置
                .isWeChatStyle(true)//是否开启微信图片选择风格
                .isWithVideoImage(false)//图片和视频是否可以同选
                .maxSelectNum(maxNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//设置相册Activity方向
                .isOriginalImageControl(false)//是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) //是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调码
    }

    /**
     * Opens the camera with fixed settings instead of the fields: a 1:1 crop with a rectangular
     * frame and no grid, a 160 by 160 override, and compression into the cache directory for files
     * over 100 KB. oldSelectNum becomes the maximum selection count in multiple-selection mode.
     */
    public void showCameraAction2(List<LocalMedia> passCameraImages, int oldSelectNum) {
        create()
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(oldSelectNum)// 最大图片选择数量
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .enableCrop(true)
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .openClickSound(true)
                .previewEggs(false)
                .minimumCompressSize(100)
                .compressSavePath(context.getCacheDir().toString())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Same camera request as showCameraAction but with enableCrop(false), so the shot is only
     * compressed into the cache directory. The ratio and crop-look values are still passed along
     * with cropping disabled.
     */
    public void showCameraActionNoCut() {

        create()
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(getImgWidth(), getImgHight())
                .withAspectRatio(getImgWidthProportion(), getImgHightProportion())
                .hideBottomControls(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(isCircleDimmedLayer())
                .showCropFrame(isShowCropFrame())
                .showCropGrid(isShowCropGrid()).minimumCompressSize(10)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .compressSavePath(context.getCacheDir().toString())
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /**
     * Same single-image gallery request as pickImageAction, but with cropping and free-style
     * cropping off. The one picked image, with selectList shown as preselected, is only compressed
     * into the cache directory.
     */
    public void pickImageActionNoCut(List<LocalMedia> selectList) {
        create()
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(getImgWidth(), getImgHight())
                .withAspectRatio(getImgWidthProportion(), getImgHightProportion())
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(isCircleDimmedLayer())
                .showCropFrame(isShowCropFrame())
                .showCropGrid(isShowCropGrid())
                .openClickSound(true)
                .selectionMedia(selectList)
                .minimumCompressSize(10)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .compressSavePath(this.context.getCacheDir().toString())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}

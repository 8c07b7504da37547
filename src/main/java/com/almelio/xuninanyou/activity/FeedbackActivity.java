/*
 * Feedback screen that collects a title, contact text, a description and gallery screenshots, then
 * submits them. Images are picked through a permission check and PictureSelector, appended to
 * picList, and shown by a horizontal FeedbackAdapter. On submit, sendConcurrentRequests starts one
 * checkPhoto upload per picked image at once and counts their callbacks down on a CountDownLatch.
 * A background thread waits for every callback, then returns to the UI thread. There it drops
 * images that failed to upload and hands the comma-joined URLs of the rest to feedback, which
 * fetches an OAID and posts a JSON FeedbackRo.
 */
package com.almelio.xuninanyou.activity;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.almelio.xuninanyou.R;
import com.almelio.xuninanyou.adapter.FeedbackAdapter;
import com.almelio.xuninanyou.ro.FeedbackRo;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.dialog.PublicTextDialog;
import com.calbevik.common.model.PublicData;
import com.calbevik.common.model.UploadData;
import com.calbevik.common.model.UploadModel;
import com.calbevik.common.myinterface.PublicTextDialogInterface;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.util.GlideEngine;
import com.calbevik.common.util.PackageUtils;
import com.calbevik.common.util.ToastUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;

/**
 * Overrides BaseActivity hooks for layout, view lookup, data setup and click wiring, plus three ad
 * hooks.
 */
public class FeedbackActivity extends BaseActivity {
    private EditText edtTitle, edtContract, edtContent;
    private ImageView avatar;
    private RecyclerView rv;
    private FeedbackAdapter feedbackAdapter;

    /**
     * Built once with noAutoDismiss, so it stays on screen through the explanation dialog and the
     * system request; it is hidden explicitly on cancel, grant and denial.
     */
    PopNotification popNotification = PopNotification.build()
            .setMessage("此功能需要选择相册照片权限是否同意（权限用于上传截图）").noAutoDismiss();
    /**
     * Selected images. The same list object is handed to FeedbackAdapter, and it is changed in
     * place before each setList call.
     */
    private List<LocalMedia> picList = new ArrayList<>();
    /**
     * Holds ",url" for each successful upload of the current submit; the leading comma is removed
     * before the string is sent.
     */
    private StringBuilder finalPic = new StringBuilder();

    @Override
    protected void setView() {
        edtTitle = (EditText) fvbi(R.id.edt_feedback_title);
        edtContract = (EditText) fvbi(R.id.edt_feedback_constract);
        edtContent = (EditText) fvbi(R.id.edt_feedback_content);
        avatar = (ImageView) fvbi(R.id.avatar);
        rv = (RecyclerView) fvbi(R.id.rv);
        setBack();
        setTitle("意见反馈");
    }

    @Override
    protected void setData() {
    initRv();
    }

    private void initRv() {
        // The adapter gets picList itself rather than a copy made here.
        feedbackAdapter = new FeedbackAdapter(picList);
        rv.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        rv.setAdapter(feedbackAdapter);
    }

    @Override
    protected void setClick() {
        fvbi(R.id.tv_submit_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the description field is required; title and contact may be empty.
                if (edtContent.getText().toString().isEmpty()){
                    ToastUtil.showShortToast("主题不能为空");
                    return;
                }
                // Requiring at least one image also keeps the latch count in
                // sendConcurrentRequests above zero.
                if (picList.size() == 0){
                    ToastUtil.showShortToast("为了更好的解决问题,请上传截图");
                    return;
                }
                sendConcurrentRequests();
            }
        });
        fvbi(R.id.ll_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With READ_MEDIA_IMAGES already granted the picker opens at once; otherwise the
                // system request only starts after the user confirms the explanation dialog.
                if (XXPermissions.isGranted(FeedbackActivity.this, Manifest.permission.READ_MEDIA_IMAGES)) {
                    openImagePicker();
                } else {
                    popNotification.show();
                    new PublicTextDialog(FeedbackActivity.this, "提示", "此功能需要选择相册照片权限是否同意（权限用于上传截图）", new PublicTextDialogInterface() {
                        @Override
                        public void cancleClick() {
                            popNotification.hide();
                        }

                        @Override
                        public void enterClick() {
                            toRequest(new IToRequest() {
                                @Override
                                public void onGranted() {
                                    popNotification.hide();
                                    openImagePicker();
                                }

                                @Override
                                public void onDenied() {
                                    popNotification.hide();
                                }
                            });
                        }
                    }).show();
                }
            }
        });
    }

    @Override
    protected String getPlacementId() {
        // All three ad hooks read the same key from CApplication.
        return CApplication.getInstance().getPlacementId("热启动开屏1");
    }

    @Override
    protected String getScenarioId() {
        return CApplication.getInstance().getSceneId("热启动开屏1");
    }

    @Override
    protected boolean isShowAd() {
        return CApplication.getInstance().isShowAd("热启动开屏1");
    }

    private void sendConcurrentRequests() {
        // Sized to the number of images at submit time. Each checkPhoto call must end in a success
        // or failure callback, or await never returns and the wait dialog stays up.
        CountDownLatch latch = new CountDownLatch(picList.size());
        // Collects the images whose uploads succeeded, in callback order.
        List<LocalMedia> newList = new ArrayList<>();
        // Clears URLs from an earlier submit so a retry does not send them again.
        finalPic.setLength(0);
        WaitDialog.show("上传中");
        for (int i = 0; i <picList.size(); i++) {
            // Copies the loop index into an effectively final local so the anonymous callback can
            // use it.
            int finalI = i;
            checkPhoto(picList.get(i).getRealPath(), new ICheckPhoto() {
                @Override
                public void success(String url) {
                    newList.add(picList.get(finalI));
                    // Example: successes with URLs a and b build ",a,b", which becomes "a,b" once
                    // the first character is removed below.
                    finalPic.append("," + url);
                    latch.countDown();
                    LogUtils.e("success:" + finalI);
                }

                @Override
                public void failure() {
                    latch.countDown();
                    LogUtils.e("failure:" + finalI);
                }
            });
        }
        // Waiting happens off the main thread; the results are then handled on the UI thread
        // through runOnUiThread.
        new Thread(() -> {
            try {
                latch.await();
                LogUtils.e("所有请求完成:" + newList.size());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: three images where two upload, so picList is replaced by those
                        // two, the adapter refreshes and feedback is still sent with two URLs. If
                        // none upload, picList is emptied here and again below.
                        if (newList.size() < picList.size()) {
                            picList.clear();
                            if (newList.size() > 0){
                                picList.addAll(newList);
                            }
                            feedbackAdapter.setList(picList);
                        }
                        // An empty builder means no upload succeeded, so nothing is submitted and
                        // the user must pick again.
                        if (!finalPic.toString().isEmpty()) {
                            if (finalPic.charAt(0) == ',') {
                                finalPic.deleteCharAt(0);
                            }
                            feedback(finalPic.toString());
                        }else {
                            ToastUtil.showShortToast("图片全部不合规,请重新选择");
                            picList.clear();
                            feedbackAdapter.setList(picList);
                        }
                        LogUtils.e("finalPic:" + finalPic);
                        // Dismissed once every upload has reported, before feedback's own network
                        // request answers.
                        WaitDialog.dismiss();
                    }
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    private void toRequest(IToRequest iToRequest) {
        // Wraps the XXPermissions request into the simpler IToRequest callbacks.
        XXPermissions.with(FeedbackActivity.this).permission(Manifest.permission.READ_MEDIA_IMAGES).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                iToRequest.onGranted();
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                iToRequest.onDenied();
                // On permanent denial, after onDenied, the system settings page for the denied
                // permissions is opened.
                if (doNotAskAgain) {
                    ToastUtil.showShortToast("被永久拒绝授权，请手动授予读取文件权限");
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(FeedbackActivity.this, permissions);
                }
            }
        });
    }

    /**
     * Outcome of one permission request, used to hide the notification and, on grant, open the
     * picker.
     */
    interface IToRequest {
        void onGranted();

        void onDenied();
    }

    private void openImagePicker() {
        selectImage();
    }

    private void selectImage() {
        // Gallery limited to images, multi-select of up to six per pick, three columns, no camera
        // entry, preview enabled.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                .setMaxSelectNum(6)//最多选择几张
                .setImageSpanCount(3)//展示多少列
                .setSelectionMode(SelectModeConfig.MULTIPLE)//单选或多选
                .isDisplayCamera(false)//是否展示相机按钮
                .isPreviewImage(true)//是否可预览
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result.size() > 0) {
                            // Picks are appended, so several picks can pass six in total. Example:
                            // four kept plus five new gives nine, and positions 6 to 8 are
                            // removed, keeping the earlier images.
                            picList.addAll(result);
                            if (picList.size() > 6) {
                                picList.subList(6, picList.size()).clear();
                                ToastUtil.showShortToast("最多不能超过6张");
                            }
                            feedbackAdapter.setList(picList);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Reports the result of one image upload; sendConcurrentRequests counts both outcomes toward
     * its latch.
     */
    interface ICheckPhoto {
        void success(String url);

        void failure();
    }

    private void feedback(String url){
        // The OAID arrives asynchronously, so the request is built and sent inside the callback,
        // with the id and the form fields read at that moment.
        UMConfigure.getOaid(mContext, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String s) {
                FeedbackRo feedbackRo = new FeedbackRo();
                feedbackRo.setAppName(getString(R.string.app_name));
                feedbackRo.setChannel(CApplication.getInstance().channel);
                feedbackRo.setFeedback(edtContent.getText().toString());
                feedbackRo.setPhone(edtContract.getText().toString());
                feedbackRo.setTitle(edtTitle.getText().toString());
                feedbackRo.setPackageName(PackageUtils.getPackageName(mContext));
                feedbackRo.setOaid(s);
                feedbackRo.setUrl(url);
                // The FeedbackRo is serialised with Gson and posted as a raw string body, with the
                // image URLs joined by commas in its url field.
                String json = new Gson().toJson(feedbackRo);
                HttpBuiler
                        .postStringBuilder("https://api.example/yg-api/validate/app/submitFeedback")
                        .content(json)
                        .build()
                        .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Network errors only show the exception message; the screen stays
                                // open so the user can submit again.
                                ToastUtil.showShortToast(e.getMessage());
                            }

                            @Override
                            public void onResponse(PublicData response, int id) {
                                new ConvertUtil<>(mContext).convert(response);
                                // Only code 200 closes the screen after a toast; any other code
                                // leaves it open.
                                if (response.getCode() == 200) {
                                    ToastUtil.showShortToast("提交成功");
                                    finish();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Uploads one file as multipart field "file" with a "dir" parameter of "baseInfo", and reports
     * back through iCheckPhoto. A missing file gives a toast and a failure without any request.
     */
    public void checkPhoto(String path, ICheckPhoto iCheckPhoto) {
        File upFile = new File(path);
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        if (upFile.exists()) {
            try {
                String fileName = upFile.getName();
                // A name without a dot gets an extension: "abc" becomes "abc.jpg" when the path
                // contains "jpeg", and "abc.png" otherwise.
                if (!upFile.getName().contains(".")) {
                    if (path.contains("jpeg")) {
                        fileName = fileName + ".jpg";
                    } else {
                        fileName = fileName + ".png";
                    }
                }
                // URLEncoder form encoding, so "my pic.png" is sent as "my+pic.png".
                fileName = URLEncoder.encode(fileName, "UTF-8");
                postFormBuilder.addFile("file", fileName, upFile);
                postFormBuilder.addParams("dir", "baseInfo");
            } catch (UnsupportedEncodingException e) {
                iCheckPhoto.failure();
                throw new RuntimeException(e);
            }
            postFormBuilder
                    .url("https://api.example/yg-api/common/file/upload")
                    .build()
                    .execute(new GenericsCallback<UploadModel>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            iCheckPhoto.failure();
                        }

                        @Override
                        public void onResponse(UploadModel response, int id) {
                            ConvertUtil<UploadData> convertUtil = new ConvertUtil<>(mContext);
                            UploadData uploadData = convertUtil.convert(response);
                            // Success needs both non-null converted data and code 200; null data
                            // and every other code count as failure.
                            if (uploadData != null) {
                                int code = response.getCode();
                                String msg = response.getMessage();
                                if (code == 10000) {
                                    iCheckPhoto.failure();
                                } else if (code == 200) {
                                    iCheckPhoto.success(uploadData.getUrl());
                                } else if (code == 500) {
                                    iCheckPhoto.failure();
                                } else if (code == 7000) {
                                    iCheckPhoto.failure();
                                } else {
                                    iCheckPhoto.failure();
                                }
                            } else {
                                iCheckPhoto.failure();
                            }
                        }
                    });
        } else {
            ToastUtil.showShortToast("照片选择错误");
            // 让等待上传结果的计数也能结束
            iCheckPhoto.failure();
        }
    }

    @Override
    protected int setLayout() {
        // Layout inflated by BaseActivity for this screen.
        return R.layout.activity_feedback;
    }
}

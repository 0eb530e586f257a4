/*
 * Screen that creates or edits a listing with a title, contact fields, content and up to nine
 * photos, and sends it to a server together with the chosen image files. The "type" intent extra
 * selects the mode. In "edit" mode the existing post is loaded by its id and its photo paths are
 * kept in pics; in the other mode new picks are kept in list. In both modes newly picked files
 * also go into pictures, and only that list is compressed and uploaded. onCreate binds the views,
 * sets up the chosen mode, then runs initListener, which configures imagePicker, and initDialog,
 * which creates alertDialog and progressBar for the upload callbacks. In edit mode the top bar's
 * more button opens a popup for pinning or deleting the post.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.adapter.LifeOtherDetailBean;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.utils.ImageLoaderUtils;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnMultiCompressListener;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseLifeOtherActivity extends AppCompatActivity {

    @Bind(R.id.tb_release_life_other)
    TopBar tbReleaseLifeOther;
    @Bind(R.id.et_release_life_other_title)
    EditText etReleaseLifeOtherTitle;
    @Bind(R.id.hlv_release_life_other)
    RecyclerView hlvReleaseLifeOther;
    @Bind(R.id.tv_lease_life_other_nickname)
    EditText tvLeaseLifeOtherNickname;
    @Bind(R.id.tv_lease_life_other_phone)
    EditText tvLeaseLifeOtherPhone;
    @Bind(R.id.tv_lease_life_other_msg)
    EditText tvLeaseLifeOtherMsg;
    @Bind(R.id.tv_lease_life_other_weixin)
    EditText tvLeaseLifeOtherWeixin;
    @Bind(R.id.et_release_life_other_context)
    EditText etReleaseLifeOtherContext;
    @Bind(R.id.bt_release_life_other)
    Button btReleaseLifeOther;
    /**
     * Request code passed when the image grid is opened; onActivityResult checks for it.
     */
    private static final int IMAGE_PICKER = 1000;
    private MyAdapter adapter;
    /**
     * Files picked in this session. In post mode they are kept in the same order as list, and this
     * is the only list that gets compressed and uploaded.
     */
    private List<File> pictures = new ArrayList<>();
    /**
     * Picked images in post mode. Its size decides where the add-photo cell sits and how many more
     * picks are allowed.
     */
    List<ImageItem> list = new ArrayList<>();
    private ArrayList<ImageItem> images;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    private Button alertDialogButton;
    private ProgressBar progressBar;
    /**
     * Read once, when the activity is created. A null value means the user is not logged in, and
     * releaseLease checks for that before it uploads.
     */
    private Login login = Myapplication.getLogin();
    /**
     * Set only by a status 1 upload response. When it is set, the dialog's confirm button moves on
     * to the list screen.
     */
    private boolean isRelease = false;
    /**
     * Upper bound on photos. The picker limit is this value minus the photos already held, e.g. 9
     * - 4 = 5 more picks.
     */
    private final int MAX_PCITURE = 9;
    private ImagePicker imagePicker;
    /**
     * id stays "" outside edit mode. In edit mode it comes from the intent and is sent as ser_id.
     */
    private String type, id = "";
    private String category;
    private LifeOtherDetailBean bean;
    /**
     * Photo paths in edit mode: first the entries from the loaded post, then local paths picked
     * afterward.
     */
    ArrayList<String> pics = new ArrayList<>();
    private PopupWindow popWindow;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_life_other);
        ButterKnife.bind(this);
        // The caller must supply "type". It is dereferenced here and by every later mode check.
        type = getIntent().getStringExtra("type");
        category = getIntent().getStringExtra("category");

        // In edit mode the back icon only finishes. In post mode it first opens the list screen
        // for the same category and then finishes.
        if (type.equals("edit")) {
            tbReleaseLifeOther.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            tbReleaseLifeOther.setTbCenterTv("编辑信息");
            id = getIntent().getStringExtra("id");
            tbReleaseLifeOther.setTbRightIv(R.mipmap.more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //置顶或删除
                    showPopWindow();
                }
            });
            btReleaseLifeOther.setText("更新");
            // Fetches the existing post. The adapter is created only when that response arrives,
            // so the photo strip stays empty until then.
            initEditData();
        } else {
            tbReleaseLifeOther.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ReleaseLifeOtherActivity.this, LifeOtherActivity.class);
                    intent.putExtra("category", category);
                    startActivity(intent);
                    finish();
                }
            });
            tbReleaseLifeOther.setTbCenterTv("发布信息");
            initData();
        }
        // Runs in both modes after the mode setup. It configures the shared ImagePicker instance,
        // replacing whatever settings it held before.
        initListener();
        initDialog();
    }

    /**
     * Reached from the submit button. All validation happens in releaseLease.
     */
    @OnClick(R.id.bt_release_life_other)
    public void onClick() {
        releaseLease();
    }

    /**
     * Checks login, then photos, then title, and stops with a toast at the first one that fails.
     * If all pass, it compresses pictures and hands the results to upLoadImages.
     */
    private void releaseLease() {
        if (login == null) {
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        // Edit mode counts pics, which includes the post's existing photos; post mode counts list.
        // For example, editing a post that already has two photos passes this check even when
        // nothing new was picked.
        if (type.equals("edit") ? pics.size() == 0 : list == null || list.size() == 0) {
            Toast.makeText(this, "请选择上传照片", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etReleaseLifeOtherTitle.getText() != null && !etReleaseLifeOtherTitle.getText().toString().trim().equals("")) {
            // Compression runs asynchronously. onStart shows the progress dialog with its confirm
            // button disabled so the dialog cannot be closed mid-upload, and every outcome path
            // re-enables the button.
            Luban.compress(this, pictures).launch(new OnMultiCompressListener() {
                @Override
                public void onStart() {
                    alertDialog.show();
                    progressBar.setVisibility(View.VISIBLE);
                    alertDialog.setMessage("正在上传，请稍候");
                    alertDialog.setCanceledOnTouchOutside(false);
                    // The positive button is looked up after show() because the dialog builds its
                    // buttons only when it is shown.
                    alertDialogButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    alertDialogButton.setEnabled(false);
                }

                @Override
                public void onSuccess(List<File> fileList) {
                    upLoadImages(fileList);
                }

                @Override
                public void onError(Throwable e) {
                    // A compression failure ends here, before any network request is sent.
                    alertDialog.setMessage("上传失败");
                    progressBar.setVisibility(View.GONE);
                    alertDialogButton.setEnabled(true);
                }
            });
        } else {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the form fields and the compressed files to the upload endpoint, then reports the
     * outcome through the shared dialog and progress bar.
     */
    private void upLoadImages(List<File> fileList) {
        HttpUtils httpUtils = new HttpUtils("http://app-service.example/index.php/home/service/upload_service_info") {
            @Override
            public void onError(Call call, Exception e, int i) {
                Toast.makeText(ReleaseLifeOtherActivity.this, com.quanevan.administrator1.quanevan.R.string.inter_error, Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                alertDialogButton.setEnabled(true);
            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // Status 1 means the post was saved, and isRelease lets the confirm button
                    // leave the screen. Statuses 0 and 9 only hide the progress bar and show a
                    // toast. Any other status changes nothing except re-enabling the button below.
                    if (status == 1) {
                        alertDialog.setMessage("发布成功");
                        progressBar.setVisibility(View.GONE);
                        isRelease = true;
                    } else if (status == 0) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(ReleaseLifeOtherActivity.this, "上传出错", Toast.LENGTH_SHORT).show();
                    } else if (status == 9) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(ReleaseLifeOtherActivity.this, "登录状态过期，请重新登录", Toast.LENGTH_SHORT).show();
                    }
                    alertDialogButton.setEnabled(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    alertDialog.setMessage("上传失败");
                    progressBar.setVisibility(View.GONE);
                    alertDialogButton.setEnabled(true);
                }
            }
        };
        // One request serves both modes; ser_id is added below only when editing, naming the post
        // being updated.
        httpUtils.addParam("userid", login.getUserId()).addParams("token", login.getToken())
                .addParams("title", etReleaseLifeOtherTitle.getText().toString()).addParams("contacts", tvLeaseLifeOtherNickname.getText().toString())
                .addParams("phone", tvLeaseLifeOtherPhone.getText().toString()).addParams("class_name", category)
                .addParams("wechat", tvLeaseLifeOtherWeixin.getText().toString()).addParams("content", etReleaseLifeOtherContext.getText().toString())
                .addParams("email", tvLeaseLifeOtherMsg.getText().toString());
        if (type.equals("edit")) {
            httpUtils.addParam("ser_id", id);
        }
        // File parts are numbered from 1. For example, three compressed files are sent as photo1,
        // photo2 and photo3, in the order Luban returned them.
        for (int i = 0; i < fileList.size(); i++) {
            httpUtils.addFile("photo" + (i + 1), fileList.get(i).getName(), fileList.get(i));
        }
        httpUtils.clicent();
    }

    /**
     * Builds one dialog that is reused for every upload attempt. Each stage rewrites its message
     * instead of creating a new dialog.
     */
    private void initDialog() {
        builder = new AlertDialog.Builder(this);
        progressBar = new ProgressBar(this);
        builder.setTitle("上传到服务器");
        builder.setMessage("正在上传，请稍候");
        builder.setView(progressBar);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Confirming opens the list for this category only after a successful upload.
                // Otherwise it just closes the dialog, leaving the form in place for another try.
                if (isRelease) {
                    Intent intent = new Intent(ReleaseLifeOtherActivity.this, LifeOtherActivity.class);
                    intent.putExtra("category", category);
                    startActivity(intent);
                    finish();
                }
            }
        });
        alertDialog = builder.create();
    }

    private void initListener() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setImageLoader(new ImageLoaderUtils());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setSelectLimit(MAX_PCITURE);    //选中数量限制
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
        // 清空裁剪缓存目录中的文件
        File file = imagePicker.getCropCacheFolder(this);
        // listFiles returns null when the folder is missing or is not a directory, hence the null
        // check. Only plain files are deleted; subfolders are left in place.
        File[] files = file.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    files[i].delete();
                }
            }
        }
    }

    /**
     * Post mode starts with an empty list, so the horizontal strip shows only the add-photo cell.
     */
    private void initData() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hlvReleaseLifeOther.setLayoutManager(mLayoutManager);
        adapter = new MyAdapter();
        adapter.setType("post");
        hlvReleaseLifeOther.setAdapter(adapter);
    }

    /**
     * Requests the post by its id. On status 1 the parsed bean fills the form; on any other status
     * nothing happens and the form stays blank.
     */
    private void initEditData() {
        HttpUtils httpUtils = new HttpUtils("http://app-service.example/index.php/home/service/service_info") {
            @Override
            public void onError(Call call, Exception e, int i) {
                Toast.makeText(ReleaseLifeOtherActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int i) {
                bean = new Gson().fromJson(response, LifeOtherDetailBean.class);
                if (bean.getStatus() == 1) {
                    initEditView();
                }
            }
        };
        httpUtils.addParam("ser_id", id);
        httpUtils.clicent();
    }

    /**
     * Reads only the first service entry in the response. Its photo paths are appended to pics and
     * the picker limit shrinks to match, e.g. a post with 3 photos leaves room for 6 picks.
     */
    private void initEditView() {
        etReleaseLifeOtherTitle.setText(bean.getService().get(0).getSer_title());
        etReleaseLifeOtherContext.setText(bean.getService().get(0).getSer_content());
        tvLeaseLifeOtherNickname.setText(bean.getService().get(0).getContacts());
        tvLeaseLifeOtherPhone.setText(bean.getService().get(0).getSer_phone());
        tvLeaseLifeOtherMsg.setText(bean.getService().get(0).getSer_email());
        tvLeaseLifeOtherWeixin.setText(bean.getService().get(0).getSer_wx());
        for (int i = 0; i < bean.getService().get(0).getPic().size(); i++) {
            pics.add(bean.getService().get(0).getPic().get(i));
        }
        imagePicker.setSelectLimit(MAX_PCITURE - pics.size());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hlvReleaseLifeOther.setLayoutManager(mLayoutManager);
        adapter = new MyAdapter();
        adapter.setType("edit");
        hlvReleaseLifeOther.setAdapter(adapter);
    }

    /**
     * 显示PopupWindow
     */
    private void showPopWindow() {
        // The inflated layout must contain rl_sticky and rl_delete; both are given click handlers
        // below.
        View contentView = View.inflate(this, R.layout.living_more, null);
        RelativeLayout rlSticky = contentView.findViewById(R.id.rl_sticky);
        RelativeLayout rlDelete = contentView.findViewById(R.id.rl_delete);
        // 设置PopupWindow的View
        popWindow = new PopupWindow(this);
        popWindow.setContentView(contentView);
        // 设置PopupWindow弹出窗体的宽/高
        popWindow.setHeight(400);
        popWindow.setWidth(300);
        // 设置PopupWindow弹出窗体可点击
        popWindow.setTouchable(true);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // A transparent background drawable is set alongside setOutsideTouchable so that touches
        // outside the popup can dismiss it.
        popWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置PopupWindow背景半透明
        backgroundAlpha(0.5f);
        // 设置PopupWindow弹出窗体的位置
        popWindow.showAtLocation((View) findViewById(R.id.ll_life_others),
                Gravity.TOP | Gravity.RIGHT, 20, 220);
        // Restores full opacity however the popup closes, undoing the dimming applied before it
        // was shown.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        rlSticky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickyAPost();
            }
        });//置顶
        // Deletion needs confirmation first: only the "是" button calls deleteAPost, and "否" just
        // closes the dialog.
        rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(ReleaseLifeOtherActivity.this);
                dialog.setTitle("删除");
                dialog.setMessage("确认要删除吗？");
                dialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteAPost();
                    }
                });
                dialog.setNegativeButton("否", null);
                dialog.show();
            }
        });//删除
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A key press while the popup is showing dismisses it and consumes the event.
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        // 设置PopupWindow触摸消失
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the touch continue to the rows' click listeners after the
                // popup has been dismissed.
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window. 0.5 dims it behind the popup and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        this.getWindow().setAttributes(lp);
    }

    /**
     * Deletes the post by ser_id using the user's id and token. Unlike upload, success here is
     * status 200, after which the popup is closed and the screen finishes.
     */
    private void deleteAPost() {
        HttpUtils httpUtils = new HttpUtils("http://app-service.example/index.php/home/service/deleteService") {
            @Override
            public void onError(Call call, Exception e, int i) {
                Toast.makeText(ReleaseLifeOtherActivity.this, com.quanevan.administrator1.quanevan.R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 200) {
                        if (popWindow != null && popWindow.isShowing()) {
                            popWindow.dismiss();
                        }
                        finish();
                    } else {
                        Toast.makeText(ReleaseLifeOtherActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.getCause();
                    // A malformed response, or one with no status field, is reported as a failed
                    // deletion.
                    Toast.makeText(ReleaseLifeOtherActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        httpUtils.addParam("ser_id", id).addParams("userid", login.UserId).addParams("token", login.token);
        httpUtils.clicent();
    }

    /**
     * Pins the post. Status 200 counts as success, and the screen stays open with only the popup
     * closed.
     */
    private void stickyAPost() {
        HttpUtils httpUtils = new HttpUtils("http://app-service.example/index.php/home/service/stickyService") {
            @Override
            public void onError(Call call, Exception e, int i) {
                Toast.makeText(ReleaseLifeOtherActivity.this, com.quanevan.administrator1.quanevan.R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 200) {
                        Toast.makeText(ReleaseLifeOtherActivity.this, "置顶成功", Toast.LENGTH_SHORT).show();
                        if (popWindow.isShowing()) {
                            popWindow.dismiss();
                        }
                    } else {
                        Toast.makeText(ReleaseLifeOtherActivity.this, "置顶失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.getCause();
                    Toast.makeText(ReleaseLifeOtherActivity.this, "置顶失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        httpUtils.addParam("ser_id", id).addParams("userid", login.UserId).addParams("token", login.token);
        httpUtils.clicent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without ImagePicker's item result code are ignored without any message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // at counts the accepted images in this batch, so they are inserted at the front
                // of list and pictures in pick order, ahead of earlier picks. With [A] held,
                // picking B and C gives [B, C, A]. In post mode this keeps list and pictures
                // aligned by index, which the remove button depends on.
                int at = 0;
                for (int i = 0; i < images.size(); i++) {
                    // Only paths ending in .jpg, .jpeg or .png, in any letter case, are accepted.
                    // Other files are skipped with a toast and do not advance at.
                    if (images.get(i).path.toLowerCase().endsWith(".jpg") ||
                            images.get(i).path.toLowerCase().endsWith(".jpeg") ||
                            images.get(i).path.toLowerCase().endsWith(".png")) {
                        File file = null;
                        // Edit mode appends the path to the end of pics, while the file still goes
                        // to the front of pictures.
                        if (type.equals("edit")) {
                            pics.add(images.get(i).path);
                            file = new File(images.get(i).path);
                        } else {
                            list.add(at, images.get(i));
                            file = new File(images.get(i).path);
                        }
                        pictures.add(at++, file);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(this, "文件格式不支持", Toast.LENGTH_SHORT).show();
                    }
                }
                // After the batch, the picker limit becomes the room that is left, e.g. 9 - 7 = 2.
                if (type.equals("edit")) {
                    imagePicker.setSelectLimit(MAX_PCITURE - pics.size());    //选中数量限制
                } else {
                    imagePicker.setSelectLimit(MAX_PCITURE - list.size());    //选中数量限制
                }
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Holds a cell's photo view and its remove badge. onCreateViewHolder fills these fields, not
     * the constructor.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView imageView, remove;

        MyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shows the held photos plus a trailing add-photo cell while fewer than nine are held. Its own
     * type field, set by initData or initEditView, decides whether pics or list backs it.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {
        String type = "";

        public void setType(String type1) {
            this.type = type1;
        }

        public String getType() {
            return type;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int i) {
            View view = LayoutInflater.from(ReleaseLifeOtherActivity.this).inflate(com.quanevan.administrator1.quanevan.R.layout.item_release, parent, false);
            MyHolder myHolder = new MyHolder(view);
            myHolder.imageView = (ImageView) view.findViewById(com.quanevan.administrator1.quanevan.R.id.iv_release_goods_pic);
            myHolder.remove = (ImageView) view.findViewById(com.quanevan.administrator1.quanevan.R.id.iv_release_remove);
            return myHolder;
        }

        @Override
        public void onBindViewHolder(MyHolder myHolder, final int i) {
            if (type.equals("edit")) {
                // A cell shows a photo unless it is the slot just past the last photo and there is
                // still room. With 4 pics, index 4 is the add cell; with 9 pics, every index is a
                // photo.
                if (!(pics.size() < MAX_PCITURE) || !(i == pics.size())) {
                    myHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    myHolder.imageView.setOnClickListener(null);
                    myHolder.remove.setVisibility(View.VISIBLE);
                    myHolder.remove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Removes the path at this position from pics and an equal File from
                            // pictures. The picker limit is then recomputed from the new size.
                            pictures.remove(new File(pics.remove(i)));
                            imagePicker.setSelectLimit(MAX_PCITURE - pics.size());
                            adapter.notifyDataSetChanged();
                        }
                    });
                    // Paths loaded from the post and local paths picked later are both passed to
                    // Glide as strings.
                    Glide.with(ReleaseLifeOtherActivity.this)
                            .load(pics.get(i))
                            .centerCrop()
                            .into(myHolder.imageView);
                } else {
                    // 末尾的添加图片按钮
                    myHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    myHolder.imageView.setImageResource(com.quanevan.administrator1.quanevan.R.mipmap.uploadimage);
                    myHolder.remove.setVisibility(View.GONE);
                    myHolder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ReleaseLifeOtherActivity.this, ImageGridActivity.class);
                            // The picked images come back through onActivityResult under
                            // IMAGE_PICKER.
                            startActivityForResult(intent, IMAGE_PICKER);
                        }
                    });
                }
            } else {
                if (list.size() < MAX_PCITURE && i == list.size()) {
                    // 末尾的添加图片按钮
                    myHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    myHolder.imageView.setImageResource(com.quanevan.administrator1.quanevan.R.mipmap.uploadimage);
                    myHolder.remove.setVisibility(View.GONE);
                    myHolder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ReleaseLifeOtherActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, IMAGE_PICKER);
                        }
                    });
                } else {
                    myHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    myHolder.imageView.setOnClickListener(null);
                    myHolder.remove.setVisibility(View.VISIBLE);
                    myHolder.remove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Removes by the position i captured at bind time from both list and
                            // pictures, relying on their index alignment. The full refresh that
                            // follows rebinds every cell, so the later cells get fresh positions.
                            list.remove(i);
                            if (i < pictures.size()) {
                                pictures.remove(i);
                            }
                            imagePicker.setSelectLimit(MAX_PCITURE - list.size());
                            adapter.notifyDataSetChanged();
                        }
                    });
                    Glide.with(ReleaseLifeOtherActivity.this)
                            .load(new File(list.get(i).path))
                            .centerCrop()
                            .into(myHolder.imageView);
                }
            }

        }

        /**
         * Adds one cell for the add button until the limit is reached: 3 photos give 4 cells, and
         * 9 photos give 9.
         */
        @Override
        public int getItemCount() {
            if (type.equals("edit")) {
                return pics.size() < MAX_PCITURE ? pics.size() + 1 : pics.size();
            } else {
                return list.size() < MAX_PCITURE ? list.size() + 1 : list.size();
            }
        }
    }
}

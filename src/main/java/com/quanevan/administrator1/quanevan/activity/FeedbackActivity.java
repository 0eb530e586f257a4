/*
 * Lets a logged-in user send a feedback title, a body and up to nine images to the server. Picked
 * images are kept in two parallel lists: the items shown by the horizontal RecyclerView, and the
 * File objects to upload, which are inserted and removed at the same index. Pressing send checks
 * the login and both text fields, compresses the files, and then posts them with the text through
 * HttpUtils while one reused dialog shows progress. A successful reply sets a flag so that closing
 * the dialog also closes the activity.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.utils.CustomAlert;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.utils.ImageLoaderUtils;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.bumptech.glide.Glide;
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

/**
 * 反馈
 */

public class FeedbackActivity extends AppCompatActivity {

    @Bind(R.id.tb_feedback)
    TopBar tbFeedback;
    @Bind(R.id.et_feedback)
    EditText etFeedback;
    @Bind(R.id.bt_feedback)
    Button btFeedback;
    @Bind(R.id.rv_feedback)
    RecyclerView rvFeedback;
    @Bind(R.id.et_feedback_content)
    EditText etFeedbackContent;
    /**
     * Picked images shown as tiles; its size sets the adapter's count and the picker's remaining
     * limit.
     */
    List<ImageItem> list = new ArrayList<>();
    private ImagePicker imagePicker;
    /**
     * Last batch returned by the picker; it is only read inside onActivityResult.
     */
    private ArrayList<ImageItem> images;
    private static final int IMAGE_PICKER = 1000;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    private Button alertDialogButton;
    private ProgressBar progressBar;
    private MyAdapter adapter;
    private final int MAX_PCITURE = 9;
    /**
     * Files to compress and upload, kept at the same indexes as list.
     */
    private List<File> pictures = new ArrayList<>();
    private Login login;
    /**
     * Set only after a status 200 reply; the dialog's OK button then finishes the activity.
     */
    private boolean isRelease;

    /**
     * The login is read here and again in setData, so a login made after this screen opened is
     * still seen when sending.
     */
    public FeedbackActivity() {
        login = Myapplication.getLogin();
        isRelease = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Must run after setContentView so the bound views exist; every later setup step uses
        // them.
        ButterKnife.bind(this);
        tbFeedback.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击返回箭头
                finish();
            }
        });
        btFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击发送
                setData();
            }
        });
        tbFeedback.setTbCenterTv("反馈");
        initView();
        initListener();
        initDialog();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal, so the thumbnails and the trailing add tile form one scrolling row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFeedback.setLayoutManager(manager);
        adapter = new MyAdapter();
        rvFeedback.setAdapter(adapter);
    }

    /**
     * 发送数据
     */
    private void setData() {

        // Reloaded on every send; with no login, an alert offering LoginActivity is shown and
        // nothing is sent.
        login = Myapplication.getLogin();
        if (login == null) {
            CustomAlert.alertAndActionWithTwoButton("立即登录", "暂不登录", "提示", "请先登录再进行此操作", this, LoginActivity.class);
            return;
        }
        // The title is checked first, then the content; whitespace-only text counts as empty and
        // gets its own toast.
        if (!etFeedback.getText().toString().trim().equals("")) {
            if (!etFeedbackContent.getText().toString().trim().equals("")) {
                //压缩图片
                Luban.compress(this, pictures)
                        .launch(new OnMultiCompressListener() {
                            @Override
                            public void onStart() {
                                alertDialog.show();
                                progressBar.setVisibility(View.VISIBLE);
                                alertDialog.setMessage("正在上传，请稍候");
                                alertDialog.setCanceledOnTouchOutside(false);
                                // The positive button is fetched only after show(), because an
                                // AlertDialog creates its buttons when first shown; disabling it
                                // keeps the user from closing the dialog mid-upload.
                                alertDialogButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                alertDialogButton.setEnabled(false);
                            }

                            @Override
                            public void onSuccess(List<File> fileList) {
                                sendFeedback(fileList);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Relies on alertDialogButton being set in onStart; re-enabling it
                                // lets the user close the dialog and try again.
                                alertDialog.setMessage("上传失败");
                                progressBar.setVisibility(View.GONE);
                                alertDialogButton.setEnabled(true);
                            }
                        });
            } else {
                Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the compressed files with userid, token, title and content; the anonymous HttpUtils
     * subclass supplies the reply handling, and the dialog opened in setData stays up throughout.
     */
    private void sendFeedback(List<File> fileList) {
        HttpUtils httpUtils = new HttpUtils("http://app-server.example/index.php/Home/AdView/user_message") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(FeedbackActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                alertDialogButton.setEnabled(true);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Status 200 counts as accepted, status 9 sends the user to LoginActivity, and
                    // any other value is shown as a send error.
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        alertDialog.setMessage("已收到您的反馈，非常感谢您的支持");
                        progressBar.setVisibility(View.GONE);
                        // Only here is isRelease set, so only accepted feedback makes the OK
                        // button close this screen.
                        isRelease = true;
                    } else if (status == 9) {
                        //没登录过，重新登陆
                        progressBar.setVisibility(View.GONE);
                        startActivity(new Intent(FeedbackActivity.this, LoginActivity.class));
                    } else {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(FeedbackActivity.this, "发送出错，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                    // Runs after all three status branches, so the dialog can always be closed
                    // once a reply has been parsed.
                    alertDialogButton.setEnabled(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    alertDialog.setMessage("上传失败");
                    alertDialogButton.setEnabled(true);
                }
            }
        };
        // login is the value checked in setData just before compression started, so it is not null
        // here.
        httpUtils.addParam("userid", login.UserId)
                .addParams("token", login.token)
                .addParams("title", etFeedback.getText().toString())
                .addParams("content", etFeedbackContent.getText().toString());

        // Files are numbered from one: three files become photo1, photo2 and photo3, each sent
        // under its own file name.
        for (int i = 0; i < fileList.size(); i++) {
            httpUtils.addFile("photo" + (i + 1), fileList.get(i).getName(), fileList.get(i));
        }
        // Called only after every param and file has been added.
        httpUtils.clicent();

    }

    private void initListener() {
        // ImagePicker is a shared instance, so these settings also apply in ImageGridActivity when
        // it is opened from the add tile.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setImageLoader(new ImageLoaderUtils());
        imagePicker.setShowCamera(true);//显示拍照按钮
        // Starts at the full nine; onActivityResult and the remove button later set it to nine
        // minus the images already in list.
        imagePicker.setSelectLimit(MAX_PCITURE);    //选中数量限制
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素

        File dir = imagePicker.getCropCacheFolder(this);
        // listFiles returns null if the folder is missing or unreadable, hence the check; only
        // plain files are deleted and subfolders stay.
        File[] files = dir.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    files[i].delete();
                }
            }
        }
    }

    private void initDialog() {
        // Built once and reused for every send; progressBar is the dialog's custom view, shown and
        // hidden by the upload callbacks.
        builder = new AlertDialog.Builder(this);
        progressBar = new ProgressBar(this);
        builder.setTitle("发布到服务器");
        builder.setMessage("正在上传，请稍候");
        builder.setView(progressBar);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Before an accepted reply this only closes the dialog, leaving the typed text and
                // the images in place for another try.
                if (isRelease) {
                    finish();
                }
            }
        });
        alertDialog = builder.create();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only picker results are handled; any other result code is ignored without a message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Each picked file ending in .jpg, .jpeg or .png, in any letter case, is added;
                // other files are skipped with a toast.
                for (int i = 0; i < images.size(); i++) {
                    if (images.get(i).path.toLowerCase().endsWith(".jpg") || images.get(i).path.toLowerCase().endsWith(".jpeg") || images.get(i).path.toLowerCase().endsWith(".png")) {
                        // skipped unsupported files can leave i past the end of the list
                        int index = Math.min(i, list.size());
                        // Inserted at the picker's position, so a new batch goes in front of
                        // earlier images: list [A, B] plus picks [C, D] gives [C, D, A, B], and
                        // pictures gets the same order.
                        list.add(index, images.get(i));
                        File file = new File(images.get(i).path);
                        pictures.add(Math.min(index, pictures.size()), file);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(this, "文件格式不支持", Toast.LENGTH_SHORT).show();
                    }
                }
                // With 7 images kept, the next pick may choose at most 2.
                imagePicker.setSelectLimit(MAX_PCITURE - list.size());
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //提供最绑定整个ViewHodler需要用到的View。
    class MyHolder extends RecyclerView.ViewHolder {
        /**
         * Shows either a thumbnail or the add tile; it is set by onCreateViewHolder, not by the
         * constructor.
         */
        ImageView imageView;
        /**
         * Delete badge, hidden on the add tile.
         */
        ImageView remove;

        MyHolder(View view) {
            super(view);
        }
    }

    /**
     * Shows one tile per picked image, plus a trailing add tile while fewer than nine are picked.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(FeedbackActivity.this).inflate(R.layout.item_release, parent, false);
            MyHolder myHolder = new MyHolder(view);
            myHolder.imageView = (ImageView) view.findViewById(R.id.iv_release_goods_pic);
            myHolder.remove = (ImageView) view.findViewById(R.id.iv_release_remove);
            return myHolder;
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, final int position) {
            // The add tile is the extra last position that getItemCount adds; at nine images there
            // is none, so every position is an image.
            if (list.size() < MAX_PCITURE && position == list.size()) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.imageView.setImageResource(R.mipmap.uploadimage);
                holder.remove.setVisibility(View.GONE);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FeedbackActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, IMAGE_PICKER);
                    }
                });
            } else {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Clears any click listener left over from when this holder was the add tile,
                // since holders are reused.
                holder.imageView.setOnClickListener(null);
                holder.remove.setVisibility(View.VISIBLE);

                holder.remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the one captured when this holder was bound;
                        // notifyDataSetChanged below rebinds all holders, so later clicks use
                        // fresh positions.
                        list.remove(position);
                        // pictures is only trimmed when it has an entry at that index.
                        if (position < pictures.size()) {
                            pictures.remove(position);
                        }
                        imagePicker.setSelectLimit(MAX_PCITURE - list.size());
                        adapter.notifyDataSetChanged();
                    }
                });
                // Loaded from the picked file path and cropped to fill the tile.
                Glide.with(FeedbackActivity.this).load(new File(list.get(position).path)).centerCrop().into(holder.imageView);
            }
        }

        @Override
        public int getItemCount() {
            // With 3 images this returns 4, the last being the add tile; with 9 images it returns
            // 9.
            return list.size() < MAX_PCITURE ? list.size() + 1 : list.size();
        }
    }
}

/*
 * Lets a logged-in user write a post with a title, a body and up to five JPEG or PNG images, then
 * compresses the images and sends everything in one request through HttpUtils. Images come from
 * the shared ImagePicker and are kept in two parallel lists: list for display and pictures for
 * upload. A horizontal RecyclerView shows them, and its last tile opens the picker while there is
 * room. The toolbar's right action validates the inputs, compresses pictures with Luban and hands
 * the results to releseaTopic, while one progress dialog reports each stage. onCreate must run
 * initView, initListener and initDialog before any click, because the callbacks use the adapter,
 * picker and dialog those methods create.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

/*
发表帖子
 */
public class ReleseaTopicActivity extends AppCompatActivity {

    @Bind(R.id.tb_release_topic)
    TopBar tbReleaseTopic;
    @Bind(R.id.et_relesea_topic_title)
    EditText etReleseaTopicTitle;
    @Bind(R.id.et_relesea_topic_content)
    EditText etReleseaTopicContent;
    @Bind(R.id.hlv_release_topic)
    RecyclerView hlReleseaTopic;
    private MyAdapter adapter;
    private static final int IMAGE_PICKER = 1000;
    private static final int REQUEST_CODE = 1;
    private final int MAX_PCITURE = 5;
    private String trimContent;
    private String trimTitle;
    /**
     * Read once when the activity object is built and not reassigned here, so the login check on
     * publish sees the state from that moment.
     */
    private Login login = Myapplication.getLogin();
    /**
     * Session id taken from the launching intent's "id" extra and sent as sess_id.
     */
    private String id;
    /**
     * Files to compress and upload. Every add and remove in this class changes this list and list
     * at the same index, so pictures.get(k) is always the file for list.get(k).
     */
    private List<File> pictures = new ArrayList<>();
    /**
     * Set only on a status-1 response. The dialog's confirm button finishes the activity only when
     * this is true.
     */
    private boolean isRelease =false;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    private ProgressBar progressBar;
    /**
     * Fetched in the compress onStart callback. The error and response handlers re-enable it, so
     * they rely on onStart having run first.
     */
    private Button alertDialogButton;
    private ArrayList<ImageItem> images;
    private ImagePicker imagePicker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relesea_topic);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initView();
        initListener();
        initDialog();

    }


    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hlReleseaTopic.setLayoutManager(manager);
        adapter = new MyAdapter();
        hlReleseaTopic.setAdapter(adapter);
        tbReleaseTopic.setTbCenterTv("发布帖子");
        tbReleaseTopic.setTbRightTv("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first failure: content, title, login,
                // then at least one picked image. Each failure shows a toast and sends nothing.
                trimContent = etReleseaTopicContent.getText().toString().trim();
                if (trimContent == null || trimContent.equals("")) {
                    Toast.makeText(ReleseaTopicActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                trimTitle = etReleseaTopicTitle.getText().toString().trim();
                if (trimTitle == null || trimTitle.equals("")) {
                    Toast.makeText(ReleseaTopicActivity.this, "标题不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (login == null) {
                    Toast.makeText(ReleseaTopicActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (list == null || list.size() == 0) {
                    Toast.makeText(ReleseaTopicActivity.this, "请选择发布照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                //压缩图片
                Luban.compress(ReleseaTopicActivity.this, pictures)
                        .launch(new OnMultiCompressListener() {
                            @Override
                            public void onStart() {
                                // show() must come before getButton, because an AlertDialog
                                // creates its buttons when it is first shown. Disabling the button
                                // and ignoring outside touches keep the dialog open while the post
                                // is in progress.
                                alertDialog.show();
                                progressBar.setVisibility(View.VISIBLE);
                                alertDialog.setMessage("正在发布，请稍候");
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialogButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                alertDialogButton.setEnabled(false);

                            }

                            @Override
                            public void onSuccess(List<File> fileList) {
                                // Passes on the files Luban produced, not the originals in
                                // pictures, so those are what get uploaded.
                                releseaTopic(fileList);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On a compression failure the dialog stays open with its button
                                // enabled, so the user can dismiss it and press publish again.
                                alertDialog.setMessage("发布失败");
                                progressBar.setVisibility(View.GONE);
                                alertDialogButton.setEnabled(true);
                            }
                        });
            }

        });
        tbReleaseTopic.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Adds the user id, token, session id, title, content and one file part per image, then sends
     * the request with clicent(). The anonymous callbacks update the dialog that onStart has
     * already shown.
     */
    private void releseaTopic(List<File> fileList) {
        HttpUtils httpUtils = new HttpUtils("http://app.example/index.php/home/plate/publish_post_hair") {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the spinner stops and the button is re-enabled, but
                // isRelease stays false, so confirming only closes the dialog.
                alertDialog.setMessage("网络错误");
                progressBar.setVisibility(View.GONE);
                alertDialogButton.setEnabled(true);

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws JSONException when status is missing or not a number, which
                    // lands in the catch below.
                    int status = jsonObject.getInt("status");
                    // Only status 1 counts as success and sets the success message. Statuses 2, 0
                    // and 9 hide the spinner and show a toast with a reason. The button is
                    // re-enabled after any parsed response.
                    if (status == 1) {
                        alertDialog.setMessage("发布成功");
                        progressBar.setVisibility(View.GONE);
                        isRelease = true;
                    } else if (status == 2) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(ReleseaTopicActivity.this, "上传图片不完整", Toast.LENGTH_SHORT).show();
                    } else if (status == 0) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(ReleseaTopicActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    } else if (status == 9) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(ReleseaTopicActivity.this, "登录状态过期，请重新登录", Toast.LENGTH_SHORT).show();
                    }
                    alertDialogButton.setEnabled(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    alertDialog.setMessage("发布失败");
                    progressBar.setVisibility(View.GONE);
                    alertDialogButton.setEnabled(true);
                }
            }
        };
        httpUtils.addParam("userid", login.getUserId())
                .addParams("token", login.getToken())
                .addParams("sess_id", id)
                .addParams("post_title", trimTitle)
                .addParams("post_content", trimContent);
        //添加图片文件
        for (int i = 0; i < fileList.size(); i++) {
            // Parts are numbered from 1 in the compressed list's order, and each keeps its own
            // file name. For example, three files become photo1, photo2 and photo3.
            httpUtils.addFile("photo" + (i + 1), fileList.get(i).getName(), fileList.get(i));
        }
        httpUtils.clicent();
    }

    private void initListener() {
        // ImagePicker is a shared singleton, so these settings hold for every later use of it. The
        // select limit set here is lowered as images are added.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setImageLoader(new ImageLoaderUtils());            //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setSelectLimit(MAX_PCITURE);              //最多选择5张图片
        imagePicker.setOutPutX(1000);//裁剪图片的宽度
        imagePicker.setOutPutY(1000);//裁剪图片的高度
        // Deletes the plain files in the picker's crop cache each time the screen opens and leaves
        // subfolders alone. listFiles returns null when the folder is not a readable directory,
        // hence the check.
        File cropCacheFolder = imagePicker.getCropCacheFolder(this);
        File[] files = cropCacheFolder.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    files[i].delete();
                }
            }
        }
    }

    /**
     * Builds the progress dialog once. Its ProgressBar is the dialog's custom view and is shown or
     * hidden by the publish callbacks. Confirming always dismisses the dialog, and finishes the
     * screen only after a successful post.
     */
    private void initDialog() {
        builder = new AlertDialog.Builder(this);
        progressBar = new ProgressBar(this);
        builder.setTitle("发布到服务器");
        builder.setMessage("正在上传，请稍候");
        builder.setView(progressBar);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isRelease) {
                    finish();
                }
            }
        });
        alertDialog = builder.create();
    }

    /**
     * Picked images shown by the adapter, with the same length and order as pictures. Its size
     * decides whether the add tile appears and how many more images the picker may return.
     */
    List<ImageItem> list = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on the picker's own result code, so any other result is ignored without a
        // message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Each kept item is inserted at index i, clamped to the current size, so a new
                // batch goes in front of earlier picks in its own order. Example: with list [A, B]
                // and new [X, Y, Z], X goes to 0, Y to 1 and Z to 2, giving [X, Y, Z, A, B].
                for (int i = 0; i < images.size(); i++) {
                    // Keeps only paths ending in .jpg, .jpeg or .png in any letter case. Other
                    // files trigger a toast and are skipped.
                    if (images.get(i).path.toLowerCase().endsWith(".jpg") || images.get(i).path.toLowerCase().endsWith(".jpeg") || images.get(i).path.toLowerCase().endsWith(".png")) {
                        list.add(Math.min(i, list.size()), images.get(i));
                        File file = new File(images.get(i).path);
                        pictures.add(Math.min(i, pictures.size()), file);
                        adapter.notifyDataSetChanged();

                    } else {
                        Toast.makeText(this, "文件格式不支持", Toast.LENGTH_SHORT).show();
                    }
                }
                // Sets the picker's limit to the remaining room: with 3 images kept, the next pick
                // allows 2.
                imagePicker.setSelectLimit(MAX_PCITURE - list.size());
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        tbReleaseTopic.setBackground(255);
    }

    /**
     * Shows one tile per picked image. While fewer than five are picked, it also shows a trailing
     * add tile at position list.size().
     */
    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {
        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ReleseaTopicActivity.this).inflate(R.layout.item_release, parent, false);
            MyHolder holder = new MyHolder(view);
            holder.imageView = (ImageView) view.findViewById(R.id.iv_release_goods_pic);
            holder.remove = (ImageView) view.findViewById(R.id.iv_release_remove);
            return holder;
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, final int position) {
            // The add tile is the position just past the last image, and it exists only below the
            // limit.
            if (list.size() < MAX_PCITURE && position == list.size()) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.imageView.setImageResource(R.mipmap.uploadimage);
                holder.remove.setVisibility(View.GONE);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ReleseaTopicActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, IMAGE_PICKER);
                    }
                });
            } else {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Clears any picker-opening listener left over from when this recycled holder
                // showed the add tile.
                holder.imageView.setOnClickListener(null);
                holder.remove.setVisibility(View.VISIBLE);
                holder.remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the same index from both lists to keep them aligned and raises
                        // the picker's limit by one. It then redraws every tile because later
                        // positions shift.
                        list.remove(position);
                        pictures.remove(position);
                        imagePicker.setSelectLimit(MAX_PCITURE - list.size());
                        adapter.notifyDataSetChanged();
                    }
                });

                //直接加载图片
                Glide.with(ReleseaTopicActivity.this)
                        .load(new File(list.get(position).path))
                        .centerCrop()
                        .into(holder.imageView);
            }
        }


        /**
         * Example: 2 images give 3 items, the last being the add tile, while 5 images give exactly
         * 5.
         */
        @Override
        public int getItemCount() {
            if (list.size() < MAX_PCITURE) {
                return list.size() + 1;
            } else {
                return list.size();
            }
        }
    }

    /**
     * Its two image views are looked up in onCreateViewHolder, not in this constructor.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView remove;

        MyHolder(View itemView) {
            super(itemView);
        }
    }
}

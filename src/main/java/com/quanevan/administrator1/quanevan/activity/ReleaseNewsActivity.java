/*
 * Lets a logged-in user post a news tip made of a title, optional body text and one to five
 * photos. Photos chosen with ImagePicker are kept in two lists with the same order: one shows them
 * in a horizontal strip, the other holds their files. On submit the files are compressed with
 * Luban and then posted as a multipart request with the user's id and token. A single modal dialog
 * with a spinner reports progress, and its OK button closes the screen only after the server
 * reports success.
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

public class ReleaseNewsActivity extends AppCompatActivity{
    @Bind(R.id.tb_release_lease)
    TopBar tbReleaseLease;
    @Bind(R.id.et_release_lease_title)
    EditText etReleaseLeaseTitle;
    @Bind(R.id.hlv_release_lease)
    RecyclerView hlvReleaseLease;
    @Bind(R.id.et_release_lease_context)
    EditText etReleaseLeaseContext;

    /**
     * Holds only the most recent batch returned by the picker; it is replaced on each result.
     */
    private ArrayList<ImageItem> images;
    private ImagePicker imagePicker;
    private static final int IMAGE_PICKER = 1000;
    /**
     * Upper bound on attached photos; it drives both the picker's selection limit and whether the
     * strip shows an add tile.
     */
    private final int MAX_PCITURE = 5;
    private MyAdapter adapter;
    @Bind(R.id.bt_release_lease)
    Button btReleaseLease;
    /**
     * Read once when the activity object is created, so a login made elsewhere afterwards is not
     * seen by this instance.
     */
    private Login login=Myapplication.getLogin();
    /**
     * Becomes true only on a status-1 response; the dialog's OK button checks it to decide between
     * closing the dialog and finishing the activity.
     */
    private boolean isRelease=false;
    private static final int REQUEST_CODE =1;
    private ProgressBar progressBar;
    private AlertDialog alertDialog;
    private Button alertDialogButton;
    /**
     * Source files for compression; index i matches the ImageItem at index i of list.
     */
    private List<File> pictures = new ArrayList<File>();
    private AlertDialog.Builder builder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_news_release);
        // Must run before any bound field is used below, or those fields are still null.
        ButterKnife.bind(this);
        tbReleaseLease.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbReleaseLease.setTbCenterTv("爆料");

        initListener();
        initData();
        // The dialog and spinner are created here, before the submit button can start an upload
        // whose callbacks use them.
        initDialog();
        btReleaseLease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (login==null){
                    Toast.makeText(ReleaseNewsActivity.this,"请先登录",Toast.LENGTH_SHORT).show();
                }else {
                    releaseLease();
                }
            }
        });
    }
    /**
     * Picked images shown by the adapter; every add and remove updates pictures at the same index.
     */
    List<ImageItem> list=new ArrayList<>();

    /**
     * Rejects the submit when no photo is attached or the title is blank after trimming; otherwise
     * compresses pictures and hands the compressed files to upLoadImages.
     */
    private void releaseLease() {
        if (list!=null&&list.size()!=0){
            if (etReleaseLeaseTitle.getText()!=null&&!etReleaseLeaseTitle.getText().toString().trim().equals("")){
                //压缩图片
                Luban.compress(this, pictures)
                        .launch(new OnMultiCompressListener() {
                            // Shows the dialog before fetching its positive button, because an
                            // AlertDialog creates its buttons only when shown; the button stays
                            // disabled so the user cannot dismiss mid-upload.
                            @Override
                            public void onStart() {
                                alertDialog.show();
                                progressBar.setVisibility(View.VISIBLE);
                                alertDialog.setMessage("正在上传，请稍候");
                                alertDialog.setCanceledOnTouchOutside(false);
                                //默认不可用，上传结束后再可用
                                alertDialogButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                alertDialogButton.setEnabled(false);
                            }

                            // The dialog stays open with the button disabled until the HTTP
                            // callbacks below finish.
                            @Override
                            public void onSuccess(List<File> fileList) {
                                upLoadImages(fileList);
                            }

                            // Compression failed, so no request is sent; re-enabling the button
                            // lets the user close the dialog and retry.
                            @Override
                            public void onError(Throwable e) {
                                alertDialog.setMessage("上传失败");
                                progressBar.setVisibility(View.GONE);
                                alertDialogButton.setEnabled(true);
                            }
                        });

            }else {
                Toast.makeText(this,"请输入标题",Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(this,"请选择上传照片",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The parameter list shadows the field of the same name: here it is the compressed files from
     * Luban, not the ImageItems.
     */
    private void upLoadImages(List<File> list) {
        if (login==null){
            Toast.makeText(this,"请先登录",Toast.LENGTH_SHORT).show();
            return;
        }
        //上传
        HttpUtils httpUtils = new HttpUtils("https://news-app.example/index.php/home/news/bamboo_telegraph"){
            // Network failure leaves isRelease false, so OK just dismisses the dialog and the user
            // can submit again.
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ReleaseNewsActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                alertDialogButton.setEnabled(true);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // Only status 1 changes the dialog text and marks success; statuses 2, 3, 0
                    // and 9 explain the problem in a toast, and any other status only stops the
                    // spinner.
                    if (status == 1) {
                        alertDialog.setMessage("爆料成功");
                        progressBar.setVisibility(View.GONE);
                        isRelease=true;
                    }else if (status == 2) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(ReleaseNewsActivity.this,"标题为空",Toast.LENGTH_SHORT).show();
                    }else if (status == 3) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(ReleaseNewsActivity.this,"内容为空",Toast.LENGTH_SHORT).show();
                    }else if (status == 0) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(ReleaseNewsActivity.this,"上传出错",Toast.LENGTH_SHORT).show();
                    }else if (status == 9){
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(ReleaseNewsActivity.this,"登录状态过期，请重新登录",Toast.LENGTH_SHORT).show();
                    }
                    // This runs for every parsed status. A JSON parse failure is handled in the
                    // catch below, which also re-enables the button.
                    alertDialogButton.setEnabled(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    alertDialog.setMessage("上传失败");
                    progressBar.setVisibility(View.GONE);
                    alertDialogButton.setEnabled(true);
                }
            }
        };
        //增加参数
        httpUtils.addParam("userid", login.getUserId())
                .addParams("token",login.getToken())
                .addParams("title",etReleaseLeaseTitle.getText().toString())
                .addParams("content",etReleaseLeaseContext.getText().toString());
        // Parts are numbered from 1, so three files go up as photo1, photo2 and photo3, each under
        // its own file name.
        for (int i =0; i<list.size(); i++){
            httpUtils.addFile("photo"+(i+1),list.get(i).getName(), list.get(i));
        }
        httpUtils.clicent();
    }

    /**
     * Builds the progress dialog once; every upload reuses the same dialog, spinner and button.
     */
    private void initDialog() {
        builder = new AlertDialog.Builder(ReleaseNewsActivity.this);
        progressBar = new ProgressBar(this);
        //设置标题
        builder.setTitle("上传到服务器");
        //设置内容
        builder.setMessage("正在上传，请稍候");
        //设置视图
        builder.setView(progressBar);
        //确定
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // After a failed or rejected upload this only closes the dialog, keeping the
                // entered title, text and photos.
                if (isRelease){
                    finish();
                }
            }
        });
        alertDialog = builder.create();
    }


    /**
     * Configures the shared ImagePicker instance for multi-select with camera, a five-photo limit
     * and 1000x1000 crop output, then empties its crop cache folder.
     */
    private void initListener() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setImageLoader(new ImageLoaderUtils());
        imagePicker.setShowCamera(true);
        imagePicker.setSelectLimit(MAX_PCITURE);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
        File cropCacheFolder = imagePicker.getCropCacheFolder(this);
        File[] files = cropCacheFolder.listFiles();
        // listFiles returns null when the folder is missing or unreadable; subfolders are left in
        // place.
        if (files != null) {
            for (int i=0;i<files.length;i++){
                if (files[i].isFile()){
                    files[i].delete();
                }
            }
        }

    }

    /**
     * Sets up the horizontal photo strip; the adapter reads list and pictures directly.
     */
    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hlvReleaseLease.setLayoutManager(linearLayoutManager);
        adapter = new MyAdapter();
        hlvReleaseLease.setAdapter(adapter);


    }

    /**
     * Handles only picker results for the IMAGE_PICKER request; other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                //这里是多选发挥作用的方法
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                for (int i=0;i<images.size();i++) {
                    // The extension check is case-insensitive; any other file type is skipped with
                    // a toast and never enters either list.
                    if (images.get(i).path.toLowerCase().endsWith(".jpg") || images.get(i).path.toLowerCase().endsWith(".jpeg") || images.get(i).path.toLowerCase().endsWith(".png")) {
                        // New picks go to the front in picked order: with [A, B] attached and C, D
                        // picked, C goes to index 0 and D to index 1, giving [C, D, A, B].
                        int index = Math.min(i, list.size());
                        list.add(index,images.get(i));
                        File file = new File(images.get(i).path);
                        pictures.add(index,file);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(this,"文件格式不支持",Toast.LENGTH_SHORT).show();
                    }
                }
                // Shrinks the picker limit to the free slots; with 2 photos kept, the next pick
                // allows 3.
                imagePicker.setSelectLimit(MAX_PCITURE-list.size());
            } else {
                Toast.makeText(this,"没有数据",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Fields are filled by MyAdapter.onCreateViewHolder rather than by this constructor.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView remove;

        MyHolder(View view) {
            super(view);
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ReleaseNewsActivity.this).inflate(R.layout.item_release, parent, false);
            MyHolder viewHolder = new MyHolder(view);
            viewHolder.imageView = (ImageView) view.findViewById(R.id.iv_release_goods_pic);
            viewHolder.remove = (ImageView) view.findViewById(R.id.iv_release_remove);
            return viewHolder;
        }

        @Override
        public int getItemCount() {
            // Adds one trailing add tile while there is room: 3 photos give 4 items, 5 photos give
            // 5.
            if (list.size() < MAX_PCITURE) {
                return list.size() + 1;
            }
            return list.size();
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            // Any position other than the trailing add tile shows a photo; the image click
            // listener is cleared because recycled holders may carry the add tile's listener.
            if (list.size() >= MAX_PCITURE || position != list.size()) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.imageView.setOnClickListener(null);
                holder.remove.setVisibility(View.VISIBLE);
                holder.remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the same index from both lists so they stay aligned.
                        list.remove(position);
                        if (position < pictures.size()) {
                            pictures.remove(position);
                        }
                        // Frees the slot in the picker's limit.
                        imagePicker.setSelectLimit(MAX_PCITURE-list.size());
                        // Rebinds every tile so each remove listener captures its new position.
                        adapter.notifyDataSetChanged();
                    }
                });
                // Loads the original file from the picked path, not the compressed copy.
                Glide.with(ReleaseNewsActivity.this).load(new File(list.get(position).path)).centerCrop().into(holder.imageView);

            } else {
                // Add tile: shows the upload icon and hides the remove button.
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.imageView.setImageResource(R.mipmap.uploadimage);
                holder.remove.setVisibility(View.GONE);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent2 = new Intent(ReleaseNewsActivity.this, ImageGridActivity.class);
                        // The picked items come back through onActivityResult under IMAGE_PICKER.
                        startActivityForResult(intent2, IMAGE_PICKER);
                    }
                });

            }
        }
    }


}

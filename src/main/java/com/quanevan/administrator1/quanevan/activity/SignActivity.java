/*
 * Collects a sign-up form (name, phone, email, a visa choice, details and an optional Weixin
 * field) plus an optional video and image, and emails it as HTML. onViewClicked sends each tap by
 * view id to a visa list (request 4), the system video chooser (request 1) or the image grid
 * (IMAGE_PICKER), or it validates the form and starts a thread that runs sendMailByApache.
 * onActivityResult stores what those screens return in v_path, tvSignVisa and pictures.
 * sendMailByApache later reads those to choose the attachments and build the body.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.utils.ImageLoaderUtils;
import com.quanevan.administrator1.quanevan.utils.MailInfo;
import com.quanevan.administrator1.quanevan.utils.PhoneFormatCheckUtils;
import com.quanevan.administrator1.quanevan.utils.SimpleMail;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SignActivity extends AppCompatActivity {
    @Bind(R.id.tb_sign_activity)
    TopBar tbSignActivity;
    @Bind(R.id.et_sign_name)
    EditText etSignName;
    @Bind(R.id.et_sign_phone)
    EditText etSignPhone;
    @Bind(R.id.et_sign_email)
    EditText etSignEmail;
    @Bind(R.id.rl_sign)
    RelativeLayout rlSign;
    @Bind(R.id.et_sign_context)
    EditText etSignContext;
    @Bind(R.id.et_sign_weixin)
    EditText etSignWeixin;
    @Bind(R.id.tv_sign_shipin)
    TextView tvSignShipin;
    @Bind(R.id.rl_sign_shipin)
    RelativeLayout rlSignShipin;
    @Bind(R.id.tv_sign_tupian)
    TextView tvSignTupian;
    @Bind(R.id.rl_sign_tupian)
    RelativeLayout rlSignTupian;
    @Bind(R.id.bg_sign)
    Button bgSign;
    @Bind(R.id.tv_sign_visa)
    TextView tvSignVisa;
    /**
     * This request code for the image grid is matched in onActivityResult only when the result
     * code is ImagePicker.RESULT_CODE_ITEMS.
     */
    private int IMAGE_PICKER = 1000;
    /**
     * Holds the file path of the chosen video, read from the media DATA column. It is null when no
     * video was picked or the column is missing, and only a non-null value makes the video an
     * attachment.
     */
    private String v_path;
    private ArrayList<ImageItem> images;
    /**
     * Holds the last option returned by the visa list. The mail reads the copy shown in
     * tvSignVisa, not this field.
     */
    private String visa;
    private ImagePicker imagePicker;
    /**
     * Holds the accepted image files, with each new batch inserted at the front. Only element 0 is
     * shown and attached.
     */
    private List<File> pictures = new ArrayList<>();
    /**
     * Keeps the ImageItem for each entry of pictures at the same index.
     */
    List<ImageItem> list = new ArrayList<>();


    /**
     * Lets the mail send run on a separate thread. onViewClicked starts a new Thread with it for
     * each submit that passes validation.
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            sendMailByApache();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        // Binding must come before tbSignActivity is used below, because that field stays null
        // until the binder fills it.
        ButterKnife.bind(this);
        // The picker is configured here so that its settings are in place before the image grid
        // can be opened.
        initListener();
        tbSignActivity.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tbSignActivity.setTbCenterTv("活动报名");
    }

    @OnClick({R.id.rl_sign, R.id.rl_sign_shipin, R.id.rl_sign_tupian, R.id.bg_sign})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_sign:
                // The four options go to SearchListActivity as a String[] extra. The pick comes
                // back with result code 103 under request 4.
                String[] visas = {"PR/民工","工作签","学生签","其他"};
                intent = new Intent(this, SearchListActivity.class);
                intent.putExtra("list",visas);
                startActivityForResult(intent, 4);
                break;
            case R.id.rl_sign_shipin:
                chooseVideo();
                break;
            case R.id.rl_sign_tupian:
                intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);
                break;
            case R.id.bg_sign:
                // The checks run in order (name, phone, email, details), so only the first problem
                // gets a toast. Email must also pass PhoneFormatCheckUtils.isEmail, while phone is
                // only checked for emptiness. Visa, video, image and Weixin are optional.
                if (etSignName.getText().toString().equals("")) {
                    Toast.makeText(this, "请填写您的名字", Toast.LENGTH_SHORT).show();
                    return;
                } else if (etSignPhone.getText().toString().equals("")) {
                    Toast.makeText(this, "请填写您的手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else if (etSignEmail.getText().toString().equals("") || !PhoneFormatCheckUtils.isEmail(etSignEmail.getText().toString())) {
                    Toast.makeText(this, "请填写您的邮箱", Toast.LENGTH_SHORT).show();
                    return;
                } else if (etSignContext.getText().toString().equals("")) {
                    Toast.makeText(this, "请填写您的详细信息", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Every tap that passes validation starts its own thread and its own send.
                    Thread thread = new Thread(networkTask);
                    thread.start();
                }
                break;
        }
    }

    private void initListener() {
        // getInstance returns a shared picker, so these settings apply to every later use of it in
        // the process.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);   //多选
        imagePicker.setImageLoader(new ImageLoaderUtils());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        // Combined with multi mode, this lets each pick return at most one image.
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
        // Deletes the plain files in the crop cache folder and leaves any subfolders. listFiles
        // returns null when the folder cannot be listed, hence the check.
        File[] files = imagePicker.getCropCacheFolder(this).listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    files[i].delete();
                }
            }
        }
    }

    /**
     * Runs on the thread started by onViewClicked. It reads the field text and the paths picked
     * earlier, fills a MailInfo, and hands it to SimpleMail.sendHtmlMail.
     */
    public void sendMailByApache() {

        //这个类主要是设置邮件
        final MailInfo mailInfo = new MailInfo();
        mailInfo.setMailServerHost("smtp.163.com");
        mailInfo.setMailServerPort("25");
        mailInfo.setValidate(true);
        mailInfo.setUsername("sender@mail.example");
        // 您的邮箱密码
        mailInfo.setPassword("YOUR_MAIL_PASSWORD");// 您的邮箱密码
        mailInfo.setFromAddress("sender@mail.example");
        mailInfo.setToAddress("signup@mail.example");
        mailInfo.setSubject("活动报名");
        // The video comes before the first image when both exist; otherwise whichever one exists
        // is attached, and with neither, no attachment names are set. Example: v_path set and
        // pictures empty gives the one-element array {v_path}.
        if (v_path != null && pictures != null && pictures.size() != 0) {
            String[] strings = {v_path, pictures.get(0).getPath()};
            mailInfo.setAttachFileNames(strings);
        } else if (v_path != null) {
            String[] strings = {v_path};
            mailInfo.setAttachFileNames(strings);
        } else if (pictures != null && pictures.size() != 0) {
            String[] strings = {pictures.get(0).getPath()};
            mailInfo.setAttachFileNames(strings);
        }
        StringBuffer buffer = new StringBuffer();
        // This builds the head and an empty body and closes the html tag, and the span holding the
        // form values is appended after it.
        buffer.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">");
        buffer.append("<html>");
        buffer.append("<head>");
        buffer.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">");
        buffer.append("<title>活动报名</title>");
        buffer.append("<style type=\"text/css\">");
        buffer.append(".test{font-family:\"Microsoft Yahei\";font-size: 18px;color: red;}");
        buffer.append("</style>");
        buffer.append("</head>");
        buffer.append("<body>");
        buffer.append("</body>");
        buffer.append("</html>");
        // The Weixin line is added only when that field has non-blank text. Every value goes
        // through TextUtils.htmlEncode, so characters such as < or & typed by the user appear as
        // text, not markup. Only the name is trimmed.
        if (etSignWeixin.getText() != null && !etSignWeixin.getText().toString().trim().equals("")) {
            buffer.append("<span class=\"test\">" + "姓名：" + TextUtils.htmlEncode(etSignName.getText().toString().trim()) + "<br/>" + "手机号：" + TextUtils.htmlEncode(etSignPhone.getText().toString()) + "<br/>" + "邮箱：" + TextUtils.htmlEncode(etSignEmail.getText().toString()) + "<br/>" + "visa：" + TextUtils.htmlEncode(tvSignVisa.getText().toString()) + "<br/>" + "简介:" + TextUtils.htmlEncode(etSignContext.getText().toString()) + "<br/>" + "微信：" + TextUtils.htmlEncode(etSignWeixin.getText().toString()) + "</span>");
        } else {
            buffer.append("<span class=\"test\">" + "姓名：" + TextUtils.htmlEncode(etSignName.getText().toString().trim()) + "<br/>" + "手机号：" + TextUtils.htmlEncode(etSignPhone.getText().toString()) + "<br/>" + "邮箱：" + TextUtils.htmlEncode(etSignEmail.getText().toString()) + "<br/>" + "visa：" + TextUtils.htmlEncode(tvSignVisa.getText().toString()) + "<br/>" + "简介：" + TextUtils.htmlEncode(etSignContext.getText().toString()) + "</span>");
        }
        mailInfo.setContent(buffer.toString());
        SimpleMail.sendHtmlMail(mailInfo);// 发送文体格式
    }

    /**
     * Asks any app that handles ACTION_GET_CONTENT with a video type for one video. The pick
     * returns to onActivityResult under request code 1.
     */
    private void chooseVideo() {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The first branch is chosen by request code. The other two are chosen by result code: 103
        // for the visa list and ImagePicker.RESULT_CODE_ITEMS for the image grid, each then
        // checked against its request code.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Uri selectedVideo = data.getData();
                ContentResolver resolver = getContentResolver();
                // Queries the returned content URI for all columns and reads only the first row.
                // If there is no DATA column, v_path becomes null and the video is not attached,
                // but its display name is still shown in tvSignShipin.
                Cursor cursor = resolver.query(selectedVideo, null, null, null, null);
                cursor.moveToFirst();
                int dataIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                v_path = dataIndex >= 0 ? cursor.getString(dataIndex) : null;
                String v_name = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                String v_size = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                Log.e("============", "v_path=" + v_path);
                Log.e("============", "v_size=" + v_size);
                Log.e("============", "v_name=" + v_name);
                tvSignShipin.setText(v_name);
                cursor.close();
            }
        } else if (resultCode == 103) {
            if (requestCode == 4) {
                visa = data.getStringExtra("strings");
                tvSignVisa.setText(visa);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
           if (data!=null && requestCode==IMAGE_PICKER){
               images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
               // at counts the images accepted from this result, so they go to the front of list
               // and pictures in pick order, ahead of earlier ones. Example: with pictures [a],
               // picks x.jpg, y.gif and z.png give [x, z, a], plus one toast for y.
               int at = 0;
               for (int i = 0; i < images.size(); i++) {
                   // Accepts only .jpg, .jpeg and .png, compared case-insensitively. Each other
                   // file gets its own toast.
                   if(images.get(i).path.toLowerCase().endsWith(".jpg") || images.get(i).path.toLowerCase().endsWith(".jpeg") || images.get(i).path.toLowerCase().endsWith(".png")){
                       list.add(at, images.get(i));
                       File file = new File(images.get(i).path);
                       pictures.add(at++, file);
                       // Shows the path of pictures[0], which is the first accepted image of the
                       // latest batch and also the one that gets attached.
                       tvSignTupian.setText(pictures.get(0).getPath());
                   }else{
                       Toast.makeText(this, "文件格式不支持", Toast.LENGTH_SHORT).show();
                   }
               }
           }else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
        // Every result, handled or not, is passed on to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }
}

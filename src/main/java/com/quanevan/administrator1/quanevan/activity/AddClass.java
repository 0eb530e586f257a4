/*
 * Lets the user pick and reorder interest categories, then stores the choice in the shared Login
 * and sends it to the server. onCreate builds mDataList from the "class" extra, marking the
 * entries already in the login's saved list, and wires the title bar, the list and drag support.
 * The inner adapter draws each row from mDataList and edits it in place: the switch toggles isC,
 * the handle starts a drag, and a swipe removes the row. The save button reads mDataList in its
 * current order, so the order of selections depends on any drags made before saving.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.adapter.DragTouchAdapter;
import com.quanevan.administrator1.quanevan.bean.ClassItemBean;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.utils.ItemTouchHelperAdapter;
import com.quanevan.administrator1.quanevan.utils.ItemTouchHelperCallback;
import com.quanevan.administrator1.quanevan.utils.ItemTouchHelperViewHolder;
import com.quanevan.administrator1.quanevan.view.TopBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AddClass extends AppCompatActivity {

    @Bind(R.id.tb_class)
    TopBar tbClass;
    @Bind(R.id.rv_clss)
    RecyclerView recyclerView;
    @Bind(R.id.activity_item_touch_helper)
    LinearLayout activityItemTouchHelper;
    /**
     * One entry per category except classes[0]; the adapter, drag moves and save all read and
     * change this same list.
     */
    private List<ClassItemBean> mDataList = new ArrayList<>();
    /**
     * Items found selected by the latest save; this is the list passed to login.setBeen.
     */
    private List<ClassItemBean> check = new ArrayList<>();
    private RecyclerViewAdatper recyclerViewAdatper;
    private DragTouchAdapter mDragAdapter;
    private Context context;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Read once when the activity is built; save edits it and writes it back through
     * Myapplication.saveLogin.
     */
    private Login login = Myapplication.getLogin();
    /**
     * The raw category array from the intent; index 0 never gets a row, and indexes 0 and 1 are
     * copied unchanged into the saved news types.
     */
    private String[] classes;
    private List<String> strings=new ArrayList<>();
    private String class_str;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_class);
        context=this;
        ButterKnife.bind(this);
        classes=getIntent().getStringArrayExtra("class");
        // Starting at 1 skips classes[0]; e.g. an extra of 5 names gives 4 rows.
        for (int i = 1; i < classes.length; i++) {
            ClassItemBean classItemBean=new ClassItemBean();
            classItemBean.setName(classes[i]);
            // An item is marked selected when any saved bean has the same name; if several match,
            // it is simply set to "1" again.
            if(login.getBeen()!=null&&login.getBeen().size()!=0) {
                for (int k = 0; k < login.getBeen().size(); k++) {
                    if (login.getBeen().get(k).getName().equals(classes[i])) {

                        classItemBean.setIsC("1");
                    }
                }
            }
            mDataList.add(classItemBean);

        }
        tbClass.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tbClass.setTbCenterTv("选择您感兴趣的类别");
        tbClass.setTbRightTv("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // rebuild the selection from scratch on every save
                check.clear();
                strings.clear();
                class_str=null;
                // Walks the rows in their displayed order, e.g. selected rows "A" and "B" with
                // classes[1] equal to "A" give check [A, B], strings [B] and class_str "A,B".
                for(int i=0;i<mDataList.size();i++){
                    if(mDataList.get(i).getIsC().equals("1")){
                        check.add(mDataList.get(i));
                        // classes[1] already leads news, so it is not added a second time.
                        if (!mDataList.get(i).getName().equals(classes[1])) {
                            strings.add(mDataList.get(i).getName());
                        }
                        // The first selected name starts the string; only later names get a
                        // leading comma. With nothing selected, class_str stays null.
                        if (class_str!=null&&!class_str.equals("")) {
                            class_str+=","+mDataList.get(i).getName();
                        }else {
                            class_str=mDataList.get(i).getName();
                        }
                    }
                    

                }

                login.setBeen(check);

                // news is classes[0] and classes[1] followed by the other selected names in list order,
                // e.g. 3 selected gives length 5. classes needs at least two entries.
                String[] news=new String[strings.size()+2];
                for(int i=0;i<strings.size()+2;i++){
                    if(i==0||i==1){
                        news[i]=classes[i];
                    }else{
                        news[i]=strings.get(i-2);
                    }
                }
                // The login is saved locally before the request is made, so the new selection
                // stays even if the server call fails.
                login.setNewsType(news);
                Myapplication.saveLogin(login);
               HttpUtils httpUtils=new HttpUtils("https://app-server.example/index.php/home/news/news_special_like") {
                   @Override
                   public void onError(Call call, Exception e, int id) {
                       // A network error only shows a toast; the screen stays open and the local
                       // save is not undone.
                       Toast.makeText(AddClass.this, R.string.inter_error, Toast.LENGTH_SHORT).show();

                   }

                   @Override
                   public void onResponse(String response, int id) {
                       try {
                           JSONObject jsonObject=new JSONObject(response);
                           // Status 1 sets result 100 and closes the screen; 0 shows a failure
                           // toast, 3 asks the user to choose interests, and any other value shows
                           // a token failure message.
                           int ss=jsonObject.getInt("status");
                           if(ss==0){
                               Toast.makeText(AddClass.this, "设置失败", Toast.LENGTH_SHORT).show();

                           }else if(ss==1){
                               Toast.makeText(AddClass.this, "设置成功", Toast.LENGTH_SHORT).show();
                               // Result 100 is set only here; the back arrow finishes without
                               // setting a result.
                               setResult(100);
                               finish();

                           }else if(ss==3){
                               Toast.makeText(AddClass.this, "请选择兴趣", Toast.LENGTH_SHORT).show();
                           }else {
                               Toast.makeText(AddClass.this, "验证token失败", Toast.LENGTH_SHORT).show();
                           }

                       } catch (JSONException e) {
                           // A reply that is not JSON or lacks "status" is only logged, with no
                           // message to the user.
                           e.printStackTrace();
                       }
                   }
               };
                // Sends the user id, token and comma-joined selection; the other parameters go out
                // empty.
                httpUtils.addParam("userid",login.getUserId()).addParams("token",login.token).addParams("google_map","").addParams("class_str",class_str)
                        .addParams("gender","").addParams("age_lever","");
                httpUtils.clicent();
            }
        });

        recyclerViewAdatper = new RecyclerViewAdatper();
        recyclerView.setAdapter(recyclerViewAdatper);
        // The list scrolls only vertically, since horizontal scrolling is turned off here.
        recyclerView.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // The callback gets the adapter as its ItemTouchHelperAdapter. The helper is kept in a
        // field so each row's handle can start a drag.
        ItemTouchHelperCallback callback = new ItemTouchHelperCallback(recyclerViewAdatper);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

    }

    /**
     * Rows read mDataList directly, so every change to that list must be followed by a notify call
     * to keep the rows in step.
     */
    class RecyclerViewAdatper extends RecyclerView.Adapter<RecyclerViewAdatper.ViewHolder> implements ItemTouchHelperAdapter {
        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            // Swapping the two entries keeps mDataList in the same order as the rows on screen;
            // returning true accepts the move.
            Collections.swap(mDataList, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onItemDismiss(int position) {
            // A dismissed entry leaves mDataList, so a later save neither sends it nor keeps it
            // selected.
            mDataList.remove(position);
            notifyItemRemoved(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.class_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(inflate);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.textView.setText(mDataList.get(position).getName());
            // The switch image shows isC: "1" draws it on, and any other value draws it off.
            if(mDataList.get(position).getIsC().equals("1")){
                holder.handleView1.setImageResource(R.mipmap.ios7_switch_on);
            }else{
                holder.handleView1.setImageResource(R.mipmap.ios7_switch_off);

            }
            holder.handleView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // the item may have been dragged since binding, so ask the holder for its current place
                    int current = holder.getAdapterPosition();
                    if (current == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if(mDataList.get(current).getIsC().equals("1")) {
                        mDataList.get(current).setIsC("0");
                    }else {
                        mDataList.get(current).setIsC("1");
                    }
                    // Rebinding every row redraws the switch images and sets fresh listeners on
                    // each holder.
                    notifyDataSetChanged();
                }
            });

            holder.handleView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // start dragging as soon as the handle is pressed
                    if (MotionEventCompat.getActionMasked(event) ==
                            MotionEvent.ACTION_DOWN) {
                        itemTouchHelper.startDrag(holder);
                    }
                    // Returning false leaves the touch event free for other handling after the
                    // drag has started.
                    return false;
                }
            });

        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        /**
         * textView shows the name, handleView is the drag handle and handleView1 is the on/off
         * switch.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
            TextView textView;
            ImageView handleView;
            ImageView handleView1;


            public ViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.tv_class);
                handleView = (ImageView) itemView.findViewById(R.id.iv_class);
                handleView1 = (ImageView) itemView.findViewById(R.id.switch2);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only logs the row's layout position and item when the row is tapped; it
                        // changes nothing.
                        Log.d("wxl", getLayoutPosition() + "=text=" + mDataList.get(getLayoutPosition()));

                    }
                });
            }

            @Override
            public void onItemSelected() {
                // Marks the row light gray while the touch helper has it selected.
                itemView.setBackgroundColor(Color.LTGRAY);
            }

            @Override
            public void onItemClear() {
                // Colour 0 is fully transparent, which removes the gray once the drag or swipe
                // ends.
                itemView.setBackgroundColor(0);
            }

        }
    }
}

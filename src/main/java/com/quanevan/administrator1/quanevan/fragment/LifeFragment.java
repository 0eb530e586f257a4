/*
 * Builds the "生活" screen, a search box over one flat list of category labels above a scroll area
 * of grids, one grid per group of labels. onCreateView binds the views, copies every label into a
 * shared list, and sets up three modes on the search box. A tap switches to the list view, typing
 * filters the list through swich, and tvSwich switches back. A tap on a list item either opens a
 * web address taken from Contants, when the label belongs to one of the five link groups, or
 * starts LifeOtherActivity with the label. The image grid at the top launches a fixed activity per
 * position, and onDestroyView undoes the binding and closes the timed analytics event opened at
 * creation.
 */
package com.quanevan.administrator1.quanevan.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.activity.BusinessListActivity;
import com.quanevan.administrator1.quanevan.activity.CarListActivity;
import com.quanevan.administrator1.quanevan.activity.InstructionActivity;
import com.quanevan.administrator1.quanevan.activity.LeaseSearchActivity;
import com.quanevan.administrator1.quanevan.activity.LifeOtherActivity;
import com.quanevan.administrator1.quanevan.activity.MarketListActivity;
import com.quanevan.administrator1.quanevan.activity.RecruitListActivity;
import com.quanevan.administrator1.quanevan.adapter.ItemGridViewAdapter;
import com.quanevan.administrator1.quanevan.adapter.ItemGridViewAdapterLife;
import com.quanevan.administrator1.quanevan.adapter.LifeSwichAdapter;
import com.quanevan.administrator1.quanevan.adapter.LiftFristAdapter;
import com.quanevan.administrator1.quanevan.comm.BaseFragment;
import com.quanevan.administrator1.quanevan.utils.Contants;
import com.quanevan.administrator1.quanevan.view.MyGridView;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 生活
 */
public class LifeFragment extends BaseFragment {


    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by ButterKnife.unbind in
     * onDestroyView; none of these fields may be used outside that window.
     */
    @Bind(R.id.tb_life)
    TopBar tbLife;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.gv_life_frist)
    GridView gvLifeFrist;
    @Bind(R.id.gv_life_life)
    GridView gvLifeLife;
    @Bind(R.id.gv_life_major)
    GridView gvLifeMajor;
    @Bind(R.id.gv_life_investment)
    GridView gvLifeInvestment;
    @Bind(R.id.gv_life_cosmetology)
    GridView gvLifeCosmetology;
    @Bind(R.id.gv_life_renovation)
    GridView gvLifeRenovation;
    @Bind(R.id.gv_life_eat)
    GridView gvLifeEat;
    @Bind(R.id.gv_life_train)
    GridView gvLifeTrain;
    @Bind(R.id.gv_life_service)
    GridView gvLifeService;
    @Bind(R.id.gv_life_other)
    GridView gvLifeOther;
    /**
     * These seven grids are MyGridView rather than GridView, and the binder casts their views to
     * that type.
     */
    @Bind(R.id.gv_life_chongwu)
    MyGridView gvLifeChongwu;
    @Bind(R.id.gv_life_qita)
    MyGridView gvLifeQita;
    @Bind(R.id.gv_life_jiaotong)
    MyGridView gvLifeJiaotong;
    @Bind(R.id.gv_life_ershou)
    MyGridView gvLifeErshou;
    @Bind(R.id.gv_life_baoxian)
    MyGridView gvLifeBaoxian;
    @Bind(R.id.gv_life_zhengfu)
    MyGridView gvLifeZhengfu;
    @Bind(R.id.gv_life_lvyou)
    MyGridView gvLifeLvyou;
    @Bind(R.id.tv_swich)
    TextView tvSwich;
    @Bind(R.id.ll_search_life)
    LinearLayout llSearchLife;
    @Bind(R.id.rv_swich)
    RecyclerView rvSwich;
    @Bind(R.id.listview1)
    ListView listview1;
    @Bind(R.id.scrollView_life)
    ScrollView scrollViewLife;

    /**
     * adapterLife and adapter are reassigned for each grid, so after onCreateView they only hold
     * the last adapter created; each grid keeps its own adapter.
     */
    private ItemGridViewAdapterLife adapterLife;
    private ItemGridViewAdapter adapter;
    private LiftFristAdapter liftFristAdapter;
    private LifeSwichAdapter adapterAll;

    /**
     * Each array is the label set of one grid in the scroll area. The five link groups below
     * (jiaoTong, ershou, lvyou, zhengfu, baoxian) must keep the same order as their Contants
     * arrays, because a label's index selects its web address.
     */
    private String[] stringlift = new String[]{"清洁服务", "物流搬运", "接机服务", "家庭装修","同城交友"};
    private String[] stringMajor = new String[]{"语言","证书", "运动", "音乐", "驾驶", "补习家教", "其他"};
    private String[] stringInvestment = new String[]{"搬家物流", "接机服务", "汽车维修", "驾校教练"};
    private String[] stringsCosmetology = new String[]{"移民留学", "电工维修", "房产经纪", "贷款经纪", "理财保险", "金融外汇", "水管工", "律师", "翻译", "医生", "会计"};
    private String[] stringRenovation = new String[]{"清洁服务", "除虫"};
    private String[] stringEat = new String[]{"电脑维修", "手机维修", "网页设计", "收银机"};
    private String[] stringTrain = new String[]{"地板地毯", "门窗玻璃", "窗帘", "栏杆", "油漆", "灯具"};
    private String[] stringService = new String[]{"室内设计", "建筑装修", "厨房浴室", "修理安装", "家具", ""};
    private String[] stringOther = new String[]{"凉棚车库", "空调冷气", "除虫清洁", "花园除草", "屋顶补漏", "泳池维护", "砍树"};
    private String[] stringschongWu = new String[]{"宠物交易", "宠物寄养", "宠物美容", "宠物医院", "宠物保险"};

    private String[] stringsQiTa = new String[]{"餐饮美食", "旅行机票", "广告印刷", "美容美发", "母爱", "医疗保险", "婚纱摄影"};
    private String[] stringsjiaoTong = new String[]{"悉尼交通时间表", "悉尼机场", "奥宝卡", "墨尔本机场", "墨尔本交通时间表", "Myki卡", "租车"};
    private String[] stringsershou = new String[]{"Gumtree", "CarSales", "Ebay"};
    private String[] stringslvyou = new String[]{"Expedia", "Wotif", "Stayz", "Airbnb", "Lastminute"};
    private String[] stringszhengfu = new String[]{"MyGov", "签证", "翻译", "悉尼市政府", "墨尔本市政府"};
    private String[] stringsbaoxian = new String[]{"Finder", "留学健保", "iSelect", "QBE"};
    private String[] strings = new String[]{"招工招聘", "交易市场", "生意转让",};
    /**
     * The search source: the group arrays joined in order plus the three labels of strings. Some
     * labels occur twice, for example "清洁服务", so filtering can show the same text in two rows.
     */
    private String[] stringsAll = new String[]{"清洁服务", "物流搬运", "接机服务", "家庭装修","同城交友", "语言","证书", "运动", "音乐", "驾驶", "补习家教", "其他", "搬家物流", "接机服务", "汽车维修", "驾校教练","移民留学", "电工维修", "房产经纪", "贷款经纪", "理财保险", "金融外汇", "水管工", "律师", "翻译", "医生", "会计","清洁服务", "除虫","电脑维修", "手机维修", "网页设计", "收银机","地板地毯", "门窗玻璃", "窗帘", "栏杆", "油漆", "灯具","室内设计", "建筑装修", "厨房浴室", "修理安装", "家具", "","凉棚车库", "空调冷气", "除虫清洁", "花园除草", "屋顶补漏", "泳池维护", "砍树","宠物交易", "宠物寄养", "宠物美容", "宠物医院", "宠物保险","餐饮美食", "旅行机票", "广告印刷", "美容美发", "母爱", "医疗保险", "婚纱摄影","悉尼交通时间表", "悉尼机场", "奥宝卡", "墨尔本机场", "墨尔本交通时间表", "Myki卡", "租车","Gumtree", "CarSales", "Ebay","Expedia", "Wotif", "Stayz", "Airbnb", "Lastminute","MyGov", "签证", "翻译", "悉尼市政府", "墨尔本市政府","Finder", "留学健保", "iSelect", "QBE","招工招聘", "交易市场", "生意转让",};


    /**
     * Set by the list item click handler. It is reset to null at the start of every click so a
     * match from an earlier tap cannot open a link for a label that has none.
     */
    private Uri uri;


    /**
     * Shows both side icons of the top bar and sets its centre text.
     */
    @Override
    protected void initTitle() {
        tbLife.setTbLeftIvV(true);
        tbLife.setTbRightIvV(true);
        tbLife.setTbCenterTv("生活");
    }

    @Override
    protected void initData(String tag) {

    }

    @Override
    protected void initListener() {

    }

    /**
     * The rows currently shown by the search list. The same list object is handed to
     * LifeSwichAdapter, rebuilt by swich, and read by position in the item click handler, so all
     * three always refer to one set of rows.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Runs the setup in order: bind views, fill list, configure the search box and its listeners,
     * then fill the grids and their click handling. The binding must come first, since every later
     * step reads bound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Passing true starts a timed event, which onDestroyView closes with endTimedEvent under
        // the same name.
        FlurryAgent.logEvent("Living_Main",true);
        // Clearing first keeps a recreated view from appending a second copy of every label to the
        // list.
        list.clear();
        for (int i = 0; i < stringsAll.length; i++) {
            list.add(stringsAll[i]);
        }
        etSearch.setHint("请输入您的类别");
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setInputType(InputType.TYPE_CLASS_TEXT);

        // The box starts unfocusable, so the first tap reaches the click listener instead of
        // opening the keyboard; the click listener then makes it focusable.
        etSearch.setFocusable(false);
        etSearch.setFocusableInTouchMode(false);

        // A tap hides the scroll area and shows the list, bound to a new adapter over the current
        // contents of list. Requesting focus here fires the focus listener, which reveals tvSwich.
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
                listview1.setVisibility(View.VISIBLE);
                scrollViewLife.setVisibility(View.GONE);
                adapterAll = new LifeSwichAdapter(list, getActivity());
                listview1.setAdapter(adapterAll);
            }
        });


        // On gaining focus, shows tvSwich and sets its click listener, replacing any listener set
        // by an earlier focus. The listener's steps restore the grids, hide the list and tvSwich,
        // and make the box unfocusable again so the next tap again goes through the click
        // listener.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvSwich.setVisibility(View.VISIBLE);
                    tvSwich.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            scrollViewLife.setVisibility(View.VISIBLE);
                            listview1.setVisibility(View.GONE);
                            tvSwich.setVisibility(View.GONE);
                            etSearch.setFocusable(false);
                            etSearch.setFocusableInTouchMode(false);

                            // Clearing the text fires onTextChanged with an empty sequence, and
                            // swich("") puts every label back, because every string contains the
                            // empty sequence.
                            etSearch.setText("");

                            // Closes the keyboard tied to the search box's window, since leaving
                            // search does not dismiss it on its own.
                            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    });
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering is skipped until a tap has created adapterAll. Before that there is no
                // adapter to notify, and the box cannot take typed text anyway.
                if (adapterAll != null)
                    swich(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the filtered list, which matches the rows the adapter shows as
                // long as swich has notified it after each rebuild.
                String s = list.get(position);
                uri = null;
                // The five loops check the label against each link group in turn with no early
                // exit, so a label found in more than one group takes the address from the last
                // matching group. For example, "翻译" is not in the first four link groups but is in
                // stringszhengfu, so it opens that group's address.
                for (int i = 0; i < stringsjiaoTong.length; i++) {
                    if (s.equals(stringsjiaoTong[i])) {

                        uri = Uri.parse(Contants.stringJiaoTong[i]);
                    }
                }
                for (int i = 0; i < stringsershou.length; i++) {
                    if (s.equals(stringsershou[i])) {
                        uri = Uri.parse(Contants.stringErShou[i]);
                    }
                }
                for (int i = 0; i < stringslvyou.length; i++) {
                    if (s.equals(stringslvyou[i])) {
                        uri = Uri.parse(Contants.stringLvYou[i]);
                    }
                }
                for (int i = 0; i < stringszhengfu.length; i++) {
                    if (s.equals(stringszhengfu[i])) {
                        uri = Uri.parse(Contants.stringZhengFu[i]);
                    }
                }
                for (int i = 0; i < stringsbaoxian.length; i++) {
                    if (s.equals(stringsbaoxian[i])) {
                        uri = Uri.parse(Contants.stringBaoXian[i]);
                    }
                }
                // Labels with a link open it through a generic VIEW intent. Every other label,
                // including those of the plain grids, goes to LifeOtherActivity with the label
                // under the "category" extra.
                if (uri != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    Intent intent1 = new Intent(getActivity(), LifeOtherActivity.class);
                    intent1.putExtra("category", s);
                    getContext().startActivity(intent1);
                }


            }
        });

        // Six image resources for the top grid. Their order fixes the meaning of each position
        // handled in initData.
        listFrist = new ArrayList();
        listFrist.add(R.mipmap.life_pic_01);
        listFrist.add(R.mipmap.life_pic_02);
        listFrist.add(R.mipmap.life_pic_03);

        listFrist.add(R.mipmap.life_pic_04);
        listFrist.add(R.mipmap.car);
        listFrist.add(R.mipmap.instruction);

        liftFristAdapter = new LiftFristAdapter(listFrist, getActivity(), 0);

        gvLifeFrist.setAdapter(liftFristAdapter);

        // The plain label grids use ItemGridViewAdapterLife, while the five link groups below use
        // ItemGridViewAdapter with a per-grid int argument.
        adapterLife = new ItemGridViewAdapterLife(stringlift, getActivity());
        gvLifeLife.setAdapter(adapterLife);

        adapterLife = new ItemGridViewAdapterLife(stringsCosmetology, getActivity());
        gvLifeCosmetology.setAdapter(adapterLife);

        adapterLife = new ItemGridViewAdapterLife(stringEat, getActivity());
        gvLifeEat.setAdapter(adapterLife);

        adapterLife = new ItemGridViewAdapterLife(stringInvestment, getActivity());
        gvLifeInvestment.setAdapter(adapterLife);

        adapterLife = new ItemGridViewAdapterLife(stringMajor, getActivity());
        gvLifeMajor.setAdapter(adapterLife);

        adapterLife = new ItemGridViewAdapterLife(stringOther, getActivity());
        gvLifeOther.setAdapter(adapterLife);

        adapterLife = new ItemGridViewAdapterLife(stringRenovation, getActivity());
        gvLifeRenovation.setAdapter(adapterLife);

        adapterLife = new ItemGridViewAdapterLife(stringService, getActivity());
        gvLifeService.setAdapter(adapterLife);

        adapterLife = new ItemGridViewAdapterLife(stringTrain, getActivity());
        gvLifeTrain.setAdapter(adapterLife);

        adapterLife = new ItemGridViewAdapterLife(stringschongWu, getActivity());
        gvLifeChongwu.setAdapter(adapterLife);
        adapterLife = new ItemGridViewAdapterLife(stringsQiTa, getActivity());
        gvLifeQita.setAdapter(adapterLife);


        adapter = new ItemGridViewAdapter(stringsjiaoTong, getActivity(), 0);
        gvLifeJiaotong.setAdapter(adapter);
        adapter = new ItemGridViewAdapter(stringsershou, getActivity(), 2);
        gvLifeErshou.setAdapter(adapter);
        adapter = new ItemGridViewAdapter(stringslvyou, getActivity(), 3);
        gvLifeLvyou.setAdapter(adapter);
        adapter = new ItemGridViewAdapter(stringszhengfu, getActivity(), 4);
        gvLifeZhengfu.setAdapter(adapter);
        adapter = new ItemGridViewAdapter(stringsbaoxian, getActivity(), 5);
        gvLifeBaoxian.setAdapter(adapter);
        // Must run after gvLifeFrist has been bound, since it only attaches that grid's click
        // handler.
        initData();
        return view;

    }

    /**
     * Rebuilds list in place with every label that contains s as a substring, keeping the order of
     * stringsAll. For example, "宠物" leaves 5 rows, 宠物交易 through 宠物保险. A string that matches
     * nothing leaves the list empty.
     */
    private void swich(CharSequence s) {

        list.clear();
        for (int i = 0; i < stringsAll.length; i++) {


            if (stringsAll[i].contains(s)) {

                list.add(stringsAll[i]);
            }
        }

        // The list is changed in place, so the adapter has to be told or the ListView keeps
        // showing stale rows.
        adapterAll.notifyDataSetChanged();


    }

    private List listFrist;


    /**
     * Maps top grid positions to screens: 0 opens lease search with fromLifePage set to true, 1
     * recruit list, 2 market list, 3 business list, and 4 car list. Any other position, such as 5,
     * the last of the six images, opens InstructionActivity.
     */
    private void initData() {

        gvLifeFrist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    Intent intent = new Intent(getActivity(), LeaseSearchActivity.class);
                    intent.putExtra("fromLifePage", true);
                    startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(getActivity(), RecruitListActivity.class);
                    startActivity(intent);
                } else if (position == 3) {
                    Intent intent = new Intent(getActivity(), BusinessListActivity.class);
                    startActivity(intent);
                } else if (position == 4) {
                    Intent intent = new Intent(getActivity(), CarListActivity.class);
                    startActivity(intent);

                } else if (position == 2) {

                    startActivity(new Intent(getActivity(), MarketListActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), InstructionActivity.class));
                }
            }
        });
    }


    /**
     * Unbinds after the parent's teardown, which nulls every bound field, then closes the timed
     * event that onCreateView started.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        FlurryAgent.endTimedEvent("Living_Main");

    }

    /**
     * Returns null, as this fragment fills its content from the local arrays above.
     */
    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_life;
    }



    /**
     * Returns null, matching getUrl: no request parameters are supplied.
     */
    @Override
    protected Map<String, String> getParams() {
        return null;
    }
}

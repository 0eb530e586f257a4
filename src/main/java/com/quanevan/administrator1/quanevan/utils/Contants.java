/*
 * Shared constants for the app, held in an interface, so every field is implicitly public, static
 * and final and can be read as Contants.NAME. Most fields are request URLs, each built by
 * appending a path to the base URL. Apart from those there is one key string and nine String
 * arrays of links and labeled entries. The base and every path are constant expressions, so each
 * URL string is a compile-time constant that the compiler copies into the classes that use it, and
 * a changed value only reaches them once they are recompiled.
 */
package com.quanevan.administrator1.quanevan.utils;

public interface Contants {

    /**
     * Plain key string. Like the URLs it is a constant expression, so classes that read it keep
     * the value they were compiled with until they are rebuilt.
     */
    String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";
    /**
     * Base for every endpoint below. It ends with a slash and no path starts with one, so joining
     * them gives exactly one slash: URL_CURRENCY becomes this base followed directly by
     * home/exchange/get_exchange. Changing the host or the index.php prefix here moves every
     * endpoint at once.
     */
    String URL = "http://headlines-backend.example/index.php/";
    String URL_CURRENCY = URL + "home/exchange/get_exchange";    //获取货币牌价
    String URL_SERVICE_INFO = URL + "home/service/service_info";    //服务详情
    String URL_SER_COLLECTION = URL + "home/service/service_collect";    //服务收藏
    String URL_SER_CANCEL_COLLECTION = URL + "home/service/cancel_collect";    //取消服务收藏
    String URL_SER_DELETEPOST = URL + "home/service/deleteService";    //删除用户自己发布的服务
    String URL_SER_STICKYPOST = URL + "home/service/stickyService";    //置顶用户自己发布的服务
    String URL_ANDROID_VERSION = URL + "home/index/androidVersion";    //判断andrid版本时间
    String URL_BAMBOO = URL + "home/news/bamboo_telegraph";        //竹子快讯
    String URL_ISONLINE = URL + "home/user/is_android";         //判断是否联网
    String URL_CANCEL_CLICK = URL + "home/plate/cancel_click_agree";       //取消点赞
    String URL_CLICK_AGREE = URL + "home/plate/click_agree";       //点赞
    String URL_CANCEL_POST = URL + "home/plate/cancel_post_hair";       //取消关注
    String URL_COLLECT_POST = URL + "home/plate/collect_post_hair";       //关注
    String URL_SESSION_SHOW = URL + "home/plate/session_plate_showlist";       //获取全部讨论列表
    String URL_SESSIONPLATE = URL + "home/plate/search_session_plate";       //搜索讨论贴
    String URL_HAVE_DISCUSS = URL + "home/plate/have_discuss_showlist";       //获取已参与讨论列表
    String URL_DISCUSS_SHOW = URL + "home/plate/get_discuss_showlist";       //获取讨论列表
    String URL_PUNLISH_HAIR = URL + "home/plate/publish_post_hair";    //发布帖子
    String URL_PUBLISH_HAIR = URL + "home/plate/users_publish_hair";       //用户发布帖子
    String URL_PUBLISH_DISCUSS = URL + "home/plate/publish_discuss";       //发布讨论问题
    String URL_PLATE_GETPOST = URL + "home/plate/get_post_showlist";     //获取帖子二级列表
    String URL_WINNER_DISPLAY = URL + "home/plate/luckyDogs";     //中奖公示
    String URL_INSPECTION_ORDER = URL + "home/plate/orderInspection";     //预约看房
    String URL_WELFARE = URL + "home/plate/activities";     //活动详情
    String URL_WELFARE_APPLY = URL + "Home/user/applyWelfare";     //申请福利活动
    /**
     * This path starts with Home while its neighbours start with home. Nothing here normalizes
     * case, so copy each path's capitalization exactly when editing or adding one.
     */
    String URL_WELFARE_AVTIVITIES = URL + "Home/plate/welfareActivities";
    /**
     * Reply endpoint in the same home/plate group as the list, publish and discuss paths above it.
     */
    String URL_PLATE_REPLAY = URL + "home/plate/replay_discuss";
    String URL_COLLECT_HAIR = URL + "home/plate/users_collect_hair";     //用户收藏帖子
    String URL_NEWS_REPLY = URL + "home/plate/user_replies";     //用户参与的讨论列表
    /*******************/
    String URL_SEARCHNEWS = URL + "home/news/search_news";       //模糊搜索新闻
    String URL_NEWS_SHIELD = URL + "home/news/news_shield";       //用户屏蔽那个新闻版块
    String URL_NEWS_TASTE = URL + "home/news/news_taste";       //判断是否设置过口味
    String URL_POSTSNEWS = URL + "home/news/report_posts_news";       //举报帖子
    String URL_SET_COLLECT = URL + "home/news/setup_collect_news";       //设置收藏新闻
    String URL_NEWS_ZAN = URL + "home/news/link_agree_with";       //赞
    String URL_NEWS_QUXIAO_ZAN = URL + "home/news/canel_agree_with";       //取消赞
    String URL_NEWS_POSTSHOWLIST = URL + "home/news/get_posts_showlist";  //获取帖子列表
    String URL_COMLIST = URL + "home/news/get_comments_info";  //显示回复评论列表
    String URL_COLLECTSHOWLISI = URL + "home/news/get_collect_showlisi";  //显示收藏列表
    String URL_POSTSINFO = URL + "home/news/get_postsid_info";  //获取新闻详情
    /**
     * This and the next two news endpoints carry no label. Their field names and their paths under
     * home/news are the only things that tell them apart.
     */
    String URL_SPECIAL_LIKE = URL + "home/news/news_special_like";
    String URL_NEWS_CLASS = URL + "home/news/class_posts";
    String URL_NEWS_REPLY_COMMENT_DETAIL = URL + "home/news/comment_detail";
    /*******************/
    String URL_MKT_STICKYPOST = URL+"Home/Market/stickyMarket";    //置顶用户自己发布的信息
    String URL_MKT_DELETEPOST = URL+"Home/Market/deleteMarket";    //删除用户自己发布的信息
    String URL_JOB_STICKYPOST = URL+"Home/Recruit/stickyRecruit";    //置顶用户自己发布的招聘
    String URL_JOB_DELETEPOST = URL+"Home/Recruit/deleteRecruit";    //删除用户自己发布的招聘
    String URL_JOB_COLLECTION = URL+"Home/Recruit/recruit_collect";    //招聘收藏
    String URL_JOB_CANCEL_COLLECTION = URL+"Home/Recruit/cancel_collect";    //取消招聘收藏
    String URL_MKT_COLLECTION = URL+"Home/Market/market_collect";    //二手商品收藏
    String URL_MKT_CANCEL_COLLECTION = URL+"Home/Market/cancel_collect";    //取消二手商品收藏
    String URL_CAR_STICKYPOST = URL+"Home/Car/stickyCar";    //置顶用户自己发布的车辆
    String URL_CAR_DELETEPOST = URL+"Home/Car/deleteCar";    //删除用户自己发布的车辆
    String URL_CAR_COLLECTION = URL+"Home/Car/car_collect";    //车辆收藏
    String URL_CAR_CANCEL_COLLECTION = URL+"Home/Car/cancel_collect";    //取消车辆收藏
    String URL_BUS_STICKYPOST = URL+"Home/Business/stickyBusiness";    //置顶商家
    String URL_BUS_DELETEPOST = URL+"Home/Business/deleteBusiness";    //删除商家
    String URL_BUS_COLLECTION = URL+"Home/Business/business_collect";    //商家收藏
    String URL_BUS_CANCEL_COLLECTION = URL+"Home/Business/cancel_collect";    //取消商家收藏
    String URL_HOU_STICKYPOST = URL+"home/house/stickyHouse";    //置顶房源
    String URL_HOU_DELETEPOST = URL+"home/house/deleteHouse";    //删除房源
    String URL_HOU_COLLECTION = URL+"home/house/house_collect";    //房源收藏
    String URL_HOU_CANCEL_COLLECTION = URL+"home/house/cancel_collect";    //取消房源收藏
    String URL_RECRUIT_LIST = URL+"Home/Recruit/search_recruit";    //招聘分类列表
    String URL_RECRUIT_DETAILS = URL+"Home/Recruit/recruit_detail";    //招聘详情
    String URL_ADDRECRUIT = URL+"Home/Recruit/addRecruit";    //用户自己添加招聘
    String URL_MARKET_DETIALS = URL+"Home/Market/market_detail";    //二手市场详情
    String URL_COMMENT_MARKET = URL+"Home/Market/comment_market";    //二手市场评论
    String URL_ADDMERKET = URL+"Home/Market/addMarket";    //用户添加二手市场详情
    String URL_SEARCH_HOUSE = URL+"home/house/multi_search_house_two"; //多条件搜索房屋
    String URL_COMMENT_LESEA = URL+"Home/House/comment_house";    //租房评论
    String URL_BUSINESS_DETAILS = URL+"Home/Business/business_detail";    //商家详情
    String URL_SEARCH_BUSINESS = URL+"Home/Business/search_business";    //商家模糊搜索
    String URL_COMMENT_BUSINESS = URL+"Home/Business/comment_business";    //商家评论
    String URL_ADDBUSINESS = URL+"Home/Business/addBusiness";    //用户自己添加商家
    String URL_CAR_DETAILS = URL+"Home/Car/car_detail";    //汽车详情
    String URL_SEARCHCAR = URL+"Home/Car/search_car";    //搜索汽车
    String URL_COMMENT_CAR = URL+"Home/Car/comment_car";    //汽车评论
    String URL_ADDCAR = URL + "Home/Car/addCar";    //用户发布车辆信息
    String URL_SINGLE_SEARCH = URL+"home/house/single_search_house";    //单一条件搜索
    /**
     * Differs from URL_SINGLE_SEARCH only by the _two suffix on the path, the same way
     * URL_SEARCH_HOUSE uses a _two path.
     */
    String URL_SINGLE_SEARCH_TWO = URL+"home/house/single_search_house_two";
    String URL_HOUSE_COMMENT = URL+"Home/House/comment_lst";
    String URL_GETADVIEW = URL + "Home/AdView/get_adView";
    String UEL_COMMENT_RECRUIT = URL + "Home/Recruit/comment_recruit";  //招聘评论
    String URL_DISCOUNTLIST = URL + "Home/discount/discountList";  //获取社区福利列表
    /**
     * The only endpoint here that ends with a question mark, so callers append query parameters
     * directly after it. For example, adding a=1 gives ...updateLotteryViewNum?a=1. Appending
     * another question mark or a slash would break the query.
     */
    String URL_LOTTERY_VIEW_NUM = URL + "Home/discount/updateLotteryViewNum?";  //修改抽奖次数
    String URL_MARKET_COMMENT = URL + "Home/Market/comment_lst";  //二手市场评论列表
    String URL_CAR_COMMENT = URL + "Home/Car/comment_lst"; //汽车评论列表
    String URL_BUSINESS_COMMENT = URL + "Home/Business/comment_lst";  //商家评论列表
    String URL_RECRUIT_COMMENT = URL + "Home/Recruit/comment_lst";  //招聘评论列表
    String URL_FEATUREDDISCOUNTLIST = URL + "Home/discount/featuredDiscountList";  //获取首页福利列表
    String URL_REPLY_RECRUIT = URL + "Home/Recruit/reply_comment";  //招聘回复评论
    String URL_REPLY_MARKET = URL + "Home/Market/reply_comment";  //二手商品回复评论
    String URL_REPLY_CAR = URL + "Home/Car/reply_comment";  //车辆回复评论
    String URL_REPLY_BUSINESS = URL + "Home/Business/reply_comment";  //商家回复评论
    String URL_REPLY_LESEA = URL + "Home/House/reply_comment";  //租房回复评论
    /**
     * This news reply path sits under home/news, while the other reply_comment paths use
     * Home/Recruit, Home/Market, Home/Car, Home/Business and Home/House. Always take each reply
     * path from its own constant rather than building it from another.
     */
    String URL_REPLY_COMMENT = URL + "home/news/reply_comment";
    String URL_RELEASE_LEASE = URL + "home/house/collect_house_msg";     //发布房屋信息
    String URL_SEND_VERITY = URL + "home/user/send_mail_verity";      //发送验证码
    String URL_RERIEVE_VERITY = URL + "home/user/retrieve_mail_verity";      //发送验证码(忘记密码用)
    /*******************/
    String URL_EMAIL_REGISTER = URL + "home/user/email_register";       //邮箱注册
    String URL_EMAIL_LOGIN = URL + "home/user/email_login";        //登录
    String URL_EMAIL_THIRD_REGISTER = URL + "home/user/email_third_party_register";  //邮箱第三方注册
    String URL_EMAIL_THIRD_BIND = URL + "home/user/email_bind_third_party"; //邮箱绑定第三方账号
    String URL_PHONE_REGISTER = URL + "home/user/phone_register";       //手机注册
    String URL_PHONE_LOGIN = URL + "home/user/phone_login";          //手机登录
    String URL_PHONE_THIRD_REGISTER = URL + "home/user/phone_third_party_register";  //手机第三方注册
    String URL_PHONE_PWD = URL + "home/user/phone_retrieve_pwd";       //找回密码(手机)
    String URL_PHONE_THIRD_BIND = URL + "home/user/phone_bind_third_party"; //手机绑定第三方账号
    String URL_THIRD_LOGIN = URL + "home/user/third_party_login";      //第三方登陆
    String URL_VERIFY_PHONE = URL + "home/user/verify_phone";        //手机验证验证码
    String URL_EDIT_NIKENAME = URL + "home/personal/edit_nickname";   //编辑昵称
    String URL_EDIT_INTRO = URL + "home/personal/edit_intro";        //编辑简介
    String URL_EDITSAX = URL + "home/personal/edit_gender";         //编辑性别
    String URL_EDITAGE = URL + "home/personal/edit_age";          //编辑年龄
    String URL_GET_USER_INFO = URL + "home/personal/get_user_info";   //获取用户信息
    String URL_UPLOAD_HEAD = URL + "home/personal/upload_head_portrait";  //上传头像
    String URL_GETINFO = URL + "home/personal/get_headphoto_nickname";
    String URL_PWD = URL + "home/user/email_retrieve_pwd";  //忘记密码
    String URL_FEEDBACK = URL + "Home/AdView/user_message";  //反馈

    /* 发布商品*/
    String URL_UPLOAD_SERVICE = URL + "home/service/upload_service_info";   //上传服务

    //集团办活动
    String URL_BOOK_AN_ACTIVITY = URL + "Home/user/bookAnActivity";      //集团活动报名

    String URL_APPLICANT_REGISTER = URL + "Home/user/applicantRegister";       //Applicant注册


    /***************Search service***************/
    String URL_SEARCH_SERVICE = URL + "home/service/search_service";

    /**
     * These link arrays are ordinary String arrays, not constant expressions. They are created
     * once, when the interface is initialized, rather than being copied into callers. Any caller
     * that picks an entry by position depends on this order. The trailing comma after the last
     * entry adds no element, so this array holds 3 links.
     */
    String[] stringErShou = new String[]
            {

                    "https://www.gumtree.com.au",  //Gumtree
                    "https://www.carsales.com.au",    //Car sales
                    "https://www.ebay.com.au",    // E-Bay
            };
    /**
     * Mixes http and https links. The comment beside each entry is its only label, because nothing
     * in this interface pairs a name with a link, so keep those comments aligned when reordering.
     */
    String[] stringJiaoTong = new String[]{
            "https://transportnsw.info/#/", //新州交通
            "http://www.sydneyairport.com.au/go.aspx",  //悉尼机场
            "https://www.opal.com.au/en/customer-care/multicultural-support/simplified-chinese/",  //悉尼公路-Opal卡
            "http://melbourneairport.com.au/chinese/to-and-from-the-airport.html",  //墨尔本机场
            "https://www.ptv.vic.gov.au/", //维多利亚路况
            "https://www.ptv.vic.gov.au/tickets/myki", //Myki卡
            "https://www.carrentals.com/", //汽车租赁
    };

    /**
     * Same shape as the other link arrays: five links in a fixed order, each labeled only by its
     * trailing comment.
     */
    String[] stringLvYou = new String[]{
            "https://www.expedia.com.au",  //易达
            "https://www.wotif.com/",       //wotif 酒店预定
            "https://www.stayz.com.au/", //stayz
            "https://www.airbnb.com.au/", //Airbnb
            "https://www.lastminute.com.au/",  //lastminute
    };
    /**
     * Five links. The first carries a query string as part of the stored value, so it is used
     * exactly as written.
     */
    String[] stringZhengFu = new String[]{
            "https://my.gov.au/LoginServices/main/login?execution=e2s1",  //我的政府
            "http://www.border.gov.au/",       //边境管理局
            "https://www.tisnational.gov.au/zh-Hant/Non-English-speakers", //电话口译
            "http://www.cityofsydney.nsw.gov.au/",        //悉尼市议会
            "http://www.melbourne.vic.gov.au/Pages/home.aspx",  //墨尔本市议会
    };
    /**
     * Four links in a fixed order. Adding or removing one changes the length and shifts later
     * positions for any caller that indexes into the array.
     */
    String[] stringBaoXian = new String[]{
            "https://www.finder.com.au/insurance",  //各种保险
            "http://www.privatehealth.gov.au/healthinsurance/overseas/oshc.htm",       //海外留学生保险
            "http://www.iselect.com.au/car/",  //车险
            "https://www.qbe.com.au/", //房屋保险
    };
    /**
     * Each entry packs a name and a number into one string separated by a single comma, so a
     * caller has to split on the comma to get both parts. For example, "Burwood,2134" splits into
     * "Burwood" and "2134". Every entry here has exactly one comma.
     */
    String[] sydList = new String[]
            {
                    "Burwood,2134", "Chatswood,2067", "Eastwood,2122", "Haymarket,2000", "Hurstville,2220", "Kingsford,2032", "Parramatta,2150", "Rhodes,2138",
                    "Ryde,2112", "Strathfield,2135", "Ultimo,2007", "Zetland,2017",
            };

    /**
     * Same name,number format as above. Names may contain spaces, as in "Box Hill,3128", so split
     * only on the comma and not on whitespace.
     */
    String[] melList = new String[]
            {
                    "Box Hill,3128", "Carlton,3053", "CBD,3000", "Clayton,3168", "Doncaster,3108", "Glen Waverley,3150", "Springvale,3171", "Ringwood,3134",
            };

    /**
     * Same format. Several entries share a number: Robertson, Sunnybank and Sunnybank Hills all
     * end in 4109, so the number alone does not identify an entry. The last name mixes Latin and
     * Chinese characters before its comma, so treat names as arbitrary text.
     */
    String[] briList = new String[]
            {
                    "CBD,4000", "Eight Mile Plains,4113", "Robertson,4109", "South Brisbane,4101", "Sunnybank,4109", "Sunnybank Hills,4109", "Toowong,4066", "Garden City周边,4122",

            };
    /**
     * News category labels in a fixed order: 19 entries, indexes 0 to 18. The trailing comma adds
     * no element, so adding or moving a label shifts every later index.
     */
    String[] newsCategories = new String[]
            {
                    "全澳", "财经", "房产", "视频", "国际", "中国", "港澳台", "娱乐", "体育", "世界杯", "时尚", "专栏", "活动", "新鲜事", "旅游", "美食", "留学", "移民", "健康",
            };


}

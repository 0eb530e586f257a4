package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

/**
 * One page of the news feed: the slides in ab_info[0], the news in msg[0] and, in
 * news_ranking[0], the special news and the rankings.
 */
public class NewsShowListBean {

    private List<List<AbInfoBean>> ab_info;
    private List<List<MsgBean>> msg;
    private List<NewsRankingBean> news_ranking;

    public List<List<AbInfoBean>> getAb_info() {
        return ab_info;
    }

    public List<List<MsgBean>> getMsg() {
        return msg;
    }

    public List<NewsRankingBean> getNews_ranking() {
        return news_ranking;
    }

    /**
     * One slide.
     */
    public static class AbInfoBean {

        private String id;
        private String pic;
        private String post_title;
        private String class_name;

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getPost_title() {
            return post_title;
        }

        public String getClass_name() {
            return class_name;
        }
    }

    /**
     * One feed item. class_name picks the row kind (视频, 头条, 推广1, 推广2, ad, google_ad or a
     * category); count_again is "no" for an item that counts towards its kind.
     * view_num, comments_num and count_again default to "".
     */
    public static class MsgBean {

        private String id;
        private String class_name;
        private String post_title;
        private String source;
        private String post_modified;
        private List<String> tags;
        private String pic;
        private List<String> multi_pics;
        private String view_num = "";
        private String comments_num = "";
        private String ad_pic;
        private String diplay_name;
        private String count_again = "";

        public String getId() {
            return id;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getPost_title() {
            return post_title;
        }

        public String getSource() {
            return source;
        }

        public String getPost_modified() {
            return post_modified;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getPic() {
            return pic;
        }

        public List<String> getMulti_pics() {
            return multi_pics;
        }

        public String getView_num() {
            return view_num;
        }

        public String getComments_num() {
            return comments_num;
        }

        public String getAd_pic() {
            return ad_pic;
        }

        public String getDiplay_name() {
            return diplay_name;
        }

        public String getCount_again() {
            return count_again;
        }
    }

    public static class NewsRankingBean {

        private List<SpecialNews> special_news;
        private List<RankingBean> today_ranking;
        private List<RankingBean> week_ranking;
        private List<RankingBean> comment_ranking;

        /**
         * The feed adapter reads these items as SpecialNews and the fragment as SpecialNewsBean;
         * every item is a SpecialNews, which is both, so the list is handed out as either.
         */
        @SuppressWarnings("unchecked")
        public <T extends SpecialNewsBean> List<T> getSpecial_news() {
            return (List<T>) special_news;
        }

        public List<RankingBean> getToday_ranking() {
            return today_ranking;
        }

        public List<RankingBean> getWeek_ranking() {
            return week_ranking;
        }

        public List<RankingBean> getComment_ranking() {
            return comment_ranking;
        }

        /**
         * One special news item. class_name ("快讯" or another) defaults to "".
         */
        public static class SpecialNewsBean {

            private String id;
            private String class_name = "";
            private String post_title;
            private String source;
            private String post_modified;
            private List<String> multi_pics;
            private String view_num;
            private String comments_num;

            public String getId() {
                return id;
            }

            public String getClass_name() {
                return class_name;
            }

            public String getPost_title() {
                return post_title;
            }

            public String getSource() {
                return source;
            }

            public String getPost_modified() {
                return post_modified;
            }

            public List<String> getMulti_pics() {
                return multi_pics;
            }

            public String getView_num() {
                return view_num;
            }

            public String getComments_num() {
                return comments_num;
            }
        }

        /**
         * The type Gson builds for special_news, so that its items are both a SpecialNewsBean
         * and a SpecialNews.
         */
        public static class SpecialNews extends SpecialNewsBean {
        }

        /**
         * One ranking row; counts is the views or comments shown beside it.
         */
        public static class RankingBean {

            private String post_id;
            private String post_title;
            private String counts;

            public String getPost_id() {
                return post_id;
            }

            public String getPost_title() {
                return post_title;
            }

            public String getCounts() {
                return counts;
            }
        }
    }
}

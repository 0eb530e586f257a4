/*
 * Parsed article answer. The article and its hot comments are read from getMsg().get(0), and two
 * list-of-list fields hold the related and recommended articles, whose items share the one type
 * WithInfoBean. Only the like fields of a comment have setters; every other value stays as parsed.
 */
package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

/**
 * Answer of home/news/get_postsid_info: the article in msg[0] with its hot comments, and the
 * related (with_info) and recommended (recommend) articles, each as a list of lists.
 */
public class NewsDatails_bean {

    /**
     * An int, so an absent status reads as 0.
     */
    private int status;
    private List<MsgBean> msg;
    /**
     * with_info and recommend share one type, so the same code can read both; each holds its items
     * one list deeper than msg.
     */
    private List<List<WithInfoBean>> with_info;
    private List<List<WithInfoBean>> recommend;

    public int getStatus() {
        return status;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public List<List<WithInfoBean>> getWith_info() {
        return with_info;
    }

    public List<List<WithInfoBean>> getRecommend() {
        return recommend;
    }

    /**
     * The article itself. Every field is text, including view_num and comments_num, and none has a
     * default, so a missing key leaves that field null.
     */
    public static class MsgBean {
        private String id;
        private String post_title;
        private String source;
        private String post_modified;
        private String class_name;
        private String view_num;
        private String comments_num;
        private String post_content;
        private String post_url;
        /**
         * video_url and youtube_id are separate fields, and either one is null when the answer
         * omits it.
         */
        private String video_url;
        private String youtube_id;
        /**
         * A list of strings that is null when the key is absent.
         */
        private List<String> con_pic;
        /**
         * The hot comments sit directly in the article, one list level shallower than in
         * NewsCommentsBean, where the comments are inside msg[0].
         */
        private List<CommentsBean> comments;

        public String getId() {
            return id;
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

        public String getClass_name() {
            return class_name;
        }

        public String getView_num() {
            return view_num;
        }

        public String getComments_num() {
            return comments_num;
        }

        public String getPost_content() {
            return post_content;
        }

        public String getPost_url() {
            return post_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getYoutube_id() {
            return youtube_id;
        }

        public List<String> getCon_pic() {
            return con_pic;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        /**
         * Shaped like NewsCommentsBean.MsgBean but without replies. Here is_agress has no default,
         * so it is null rather than "0" when omitted; a check written as
         * "1".equals(getIs_agress()) stays false for null.
         */
        public static class CommentsBean {
            private String comment_id;
            private String comment_content;
            private String comment_date;
            private String agress_count;
            private String is_agress;
            private UserBean user;

            public String getComment_id() {
                return comment_id;
            }

            public String getComment_content() {
                return comment_content;
            }

            public String getComment_date() {
                return comment_date;
            }

            public String getAgress_count() {
                return agress_count;
            }

            /**
             * Together with setIs_agress, the only way to change a hot comment after parsing, for
             * example when it is liked on the article screen.
             */
            public void setAgress_count(String agress_count) {
                this.agress_count = agress_count;
            }

            public String getIs_agress() {
                return is_agress;
            }

            public void setIs_agress(String is_agress) {
                this.is_agress = is_agress;
            }

            public UserBean getUser() {
                return user;
            }

            public static class UserBean {
                private String nickname;
                private String user_photo;

                public String getNickname() {
                    return nickname;
                }

                public String getUser_photo() {
                    return user_photo;
                }
            }
        }
    }

    /**
     * One related or recommended article.
     */
    public static class WithInfoBean {
        /**
         * Holds the fields one related or recommended row uses; all five are null when the answer
         * omits them.
         */
        private String id;
        private String class_name;
        private String post_modified;
        private String post_title;
        private String pic;

        public String getId() {
            return id;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getPost_modified() {
            return post_modified;
        }

        public String getPost_title() {
            return post_title;
        }

        public String getPic() {
            return pic;
        }
    }
}

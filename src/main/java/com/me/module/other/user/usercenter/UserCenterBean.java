/*
 * Models the JSON response of the user-center request as plain serializable objects: a result code
 * and message wrap a DataBean holding the profile header (UserHomeBean) and one page of feed
 * entries (DynamicsBean). UserCenterFragment parses the response string with JsonUtils.fromJson
 * and treats code 0 as success. It then hands the header to the hosting activity and appends the
 * entries to its list. Each DynamicsBean may carry a vote, a comment record or a recommend record.
 * Its getItemType turns those records, articleType and pic into the view-type number the
 * multi-item list adapter uses to pick a row layout.
 */
package com.me.module.other.user.usercenter;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level response envelope. The class and every type its fields hold implement Serializable, so
 * Java serialization of the whole graph can work, provided the elements placed in its Object lists
 * are serializable at runtime too.
 */
public class UserCenterBean implements Serializable {
    /**
     * UserCenterFragment.getData accepts the payload only when this is 0. Any nonzero value takes
     * the failure branch and shows the not-connected header.
     */
    private int code;
    /**
     * On a zero code the fragment dereferences this without a null check, so a successful response
     * is expected to carry it.
     */
    private DataBean data;
    private String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }


    public String getMessage() {
        return message;
    }

    /**
     * Holds the two parts the user-center screen shows: the header record and one page of feed
     * entries.
     */
    public static class DataBean implements Serializable {
        private UserHomeBean userHome;
        /**
         * UserCenterFragment appends this to its list with List.addAll, which throws on null, so a
         * successful response needs a list here, possibly empty. If the fragment's list is still
         * empty after adding, it shows the no-contributions header.
         */
        private List<DynamicsBean> dynamics;

        /**
         * The fragment passes this to UserCenterActivity.OnUserListener on every successful page,
         * not only the first.
         */
        public UserHomeBean getUserHome() {
            return userHome;
        }

        public List<DynamicsBean> getDynamics() {
            return dynamics;
        }

        public static class PlaceholderBean {
        }

        /** The profile owner's header data, as UserCenterActivity keeps it. */
        public static class UserHomeBean implements Serializable {
            private String name;
            private String avatar;
            private String honor;
            private int level;
            private int fansCount;
            private int followCount;
            private boolean isAttention;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getHonor() {
                return honor;
            }

            public int getLevel() {
                return level;
            }

            public int getFansCount() {
                return fansCount;
            }

            public int getFollowCount() {
                return followCount;
            }

            public boolean isAttention() {
                return isAttention;
            }
        }

        /**
         * One feed entry. As a MultiItemEntity it reports a view type through getItemType, which
         * the list adapter uses to choose a row layout; the remaining members are plain field
         * accessors plus the three nested record types.
         */
        public static class DynamicsBean implements Serializable, MultiItemEntity {

            /**
             * Numeric kind of entry. getItemType compares it with 200, 0x800 (2048) and 0x200
             * (512); 200 and 0x200 are different values, so they are separate tests.
             */
            private int articleType;
            private int id;
            private int commentCount;
            private String medals;
            private String title;
            private String slotId;
            private int level;
            private String createTime;
            /**
             * Comma-separated picture list. When no earlier rule in getItemType matches, the
             * number of entries becomes the view type, e.g. "a.jpg,b.jpg" gives 2.
             */
            private String pic;
            private String pic2;
            private String pic3;
            private String honor;
            private int upCount;
            /**
             * Shared by getName/setName and getNickName/setNickName, so either pair reads and
             * writes the same value.
             */
            private String name;
            private String avatar;
            private String operateTime;
            private String content;
            private boolean isAttention;
            private int tagType;
            private int newsId;

            /**
             * getItemType gives a comment-record entry type 0 only when this is 0. With any other
             * value the comment record is passed over and the articleType and picture rules
             * decide.
             */
            private int operationType;
            private String type;
            private String attentionCount;
            private String articleCount;
            private int voteCount;

            public int getVoteCount() {
                return this.voteCount;
            }

            public void setVoteCount(int voteCount) {
                this.voteCount = voteCount;
            }

            /**
             * Vote attached to an entry, stored in DynamicsBean's Vote field. Its options are in
             * Votedetails, and ChooseVoteDetailId holds the chosen one.
             */
            public static class VoteBean implements Serializable {
                private boolean IsLaunchOption;
                private boolean IsDisplayOption;
                private String Title;
                private String Intro;
                private List<Object> NgobrolComments;
                private int VoteType;
                private String VoteEnabled;
                private String LabelColor;
                private String Label;
                /**
                 * Options of the vote, each a VoteDetail with its own id, title, intro, image and
                 * count.
                 */
                private List<VoteDetail> Votedetails;
                private int ChooseVoteDetailId;//选的选项
                private int VoteId;

                /**
                 * One vote option. Its id, intro and title are read through getId2, getIntro2 and
                 * getTitle2. Count has both a getter and a setter, so a tally can be changed in
                 * place on the held object.
                 */
                public static class VoteDetail implements Serializable {
                    private int id;
                    private String image;
                    private String intro;
                    private String title;

                    public int getCount() {
                        return count;
                    }

                    public void setCount(int count) {
                        this.count = count;
                    }

                    private int count;

                    public String getIntro2() {
                        return intro;
                    }

                    public String getTitle2() {
                        return title;
                    }

                    public String getImage() {
                        return image;
                    }

                    public int getId2() {
                        return id;
                    }
                }

                public void setTitle(String Title) {
                    this.Title = Title;
                }

                public void setIntro(String Intro) {
                    this.Intro = Intro;
                }

                public void setNgobrolComments(List<Object> NgobrolComments) {
                    this.NgobrolComments = NgobrolComments;
                }

                public void setVoteType(int VoteType) {
                    this.VoteType = VoteType;
                }

                public void setVoteEnabled(String VoteEnabled) {
                    this.VoteEnabled = VoteEnabled;
                }

                public void setLabelColor(String LabelColor) {
                    this.LabelColor = LabelColor;
                }

                public void setLabel(String Label) {
                    this.Label = Label;
                }

                public void setVotedetails(List<VoteDetail> Votedetails) {
                    this.Votedetails = Votedetails;
                }

                public boolean isIsLaunchOption() {
                    return IsLaunchOption;
                }

                public boolean isIsDisplayOption() {
                    return IsDisplayOption;
                }

                public String getTitle() {
                    return Title;
                }

                public String getIntro() {
                    return Intro;
                }

                public List<Object> getNgobrolComments() {
                    return NgobrolComments;
                }

                public int getVoteType() {
                    return VoteType;
                }

                public String getVoteEnabled() {
                    return VoteEnabled;
                }

                public String getLabelColor() {
                    return LabelColor;
                }

                public String getLabel() {
                    return Label;
                }

                public int getVoteId() {
                    return VoteId;
                }

                public void setVoteId(int voteId) {
                    this.VoteId = voteId;
                }

                public List<VoteDetail> getVotedetails() {
                    return Votedetails;
                }

                public int getChooseVoteDetailId() {
                    return ChooseVoteDetailId;
                }

                public void setChooseVoteDetailId(int ChooseVoteDetailId) {
                    this.ChooseVoteDetailId = ChooseVoteDetailId;
                }
            }

            /**
             * getItemType never reads this field, so attaching a vote alone does not change the
             * entry's row type.
             */
            private VoteBean Vote;

            public VoteBean getVote() {
                return Vote;
            }

            public void setVote(VoteBean vote) {
                this.Vote = vote;
            }


            /**
             * Comment the entry refers to. getItemType uses it only for presence: when it is
             * non-null and operationType is 0, the type is 0.
             */
            public static class CommentRecordBean implements Serializable {

                private int ReCommentCount;
                private int UpCount;
                private String CommentUserPic;
                private int NewsId;
                private int CommentUserId;
                private int CommentTime;
                private int DownCount;
                private String UserMedal;
                private boolean IsUp;
                private boolean Hot;
                private int CommentId;
                private String CommentUserName;
                private boolean IsDown;
                private String UserHonor;
                private boolean IsRecommend;
                private String Pic;
                private int UserLevel;
                private String Comment;
                /**
                 * Pictures as a list, held beside the single Pic string; getItemType reads neither
                 * of them, only the entry's own pic.
                 */
                private List<String> pics;


                public void setReCommentCount(int ReCommentCount) {
                    this.ReCommentCount = ReCommentCount;
                }

                public void setUpCount(int UpCount) {
                    this.UpCount = UpCount;
                }

                public void setCommentUserPic(String CommentUserPic) {
                    this.CommentUserPic = CommentUserPic;
                }

                public void setNewsId(int NewsId) {
                    this.NewsId = NewsId;
                }

                public void setCommentUserId(int CommentUserId) {
                    this.CommentUserId = CommentUserId;
                }

                public void setCommentTime(int CommentTime) {
                    this.CommentTime = CommentTime;
                }

                public void setDownCount(int DownCount) {
                    this.DownCount = DownCount;
                }

                public void setUserMedal(String UserMedal) {
                    this.UserMedal = UserMedal;
                }

                public void setIsUp(boolean IsUp) {
                    this.IsUp = IsUp;
                }

                public void setHot(boolean Hot) {
                    this.Hot = Hot;
                }

                public void setCommentId(int CommentId) {
                    this.CommentId = CommentId;
                }

                public void setCommentUserName(String CommentUserName) {
                    this.CommentUserName = CommentUserName;
                }

                public void setIsDown(boolean IsDown) {
                    this.IsDown = IsDown;
                }

                public void setUserHonor(String UserHonor) {
                    this.UserHonor = UserHonor;
                }

                public void setPic(String Pic) {
                    this.Pic = Pic;
                }

                public void setUserLevel(int UserLevel) {
                    this.UserLevel = UserLevel;
                }

                public void setComment(String Comment) {
                    this.Comment = Comment;
                }

                public int getReCommentCount() {
                    return ReCommentCount;
                }

                public int getUpCount() {
                    return UpCount;
                }

                public String getCommentUserPic() {
                    return CommentUserPic;
                }

                public int getNewsId() {
                    return NewsId;
                }

                public int getCommentUserId() {
                    return CommentUserId;
                }

                public int getCommentTime() {
                    return CommentTime;
                }

                public int getDownCount() {
                    return DownCount;
                }

                public String getUserMedal() {
                    return UserMedal;
                }

                public boolean isIsUp() {
                    return IsUp;
                }

                public boolean isHot() {
                    return Hot;
                }

                public int getCommentId() {
                    return CommentId;
                }

                public String getCommentUserName() {
                    return CommentUserName;
                }

                public boolean isIsDown() {
                    return IsDown;
                }

                public String getUserHonor() {
                    return UserHonor;
                }

                public boolean isRecommend() {
                    return IsRecommend;
                }

                public String getPic() {
                    return Pic;
                }

                public int getUserLevel() {
                    return UserLevel;
                }

                public String getComment() {
                    return Comment;
                }

                public List<String> getPics() {
                    return pics;
                }

                public void setPics(List<String> pics) {
                    this.pics = pics;
                }
            }

            private CommentRecordBean commentRecord;

            public void setCommentRecord(CommentRecordBean commentRecord) {
                this.commentRecord = commentRecord;
            }

            public CommentRecordBean getCommentRecord() {
                return commentRecord;
            }

            /**
             * Picks the view type by testing rules in a fixed order, and the first match wins.
             * articleType 200 gives 5; a recommend record gives 0; a comment record with
             * operationType 0 gives 0; articleType 0x800 gives 2 and 0x200 gives 4; otherwise the
             * count of comma-separated pic entries, or 0 when pic is null or empty.
             */
            @Override
            public int getItemType() {
                // Checked before any record, so an entry with articleType 200 is type 5 even when
                // it carries a recommend or comment record.
                if (articleType == 200) return 5;
                CommentRecordBean commentRecord = getCommentRecord();
                // A recommend record takes precedence over the comment record and over articleType
                // 0x800 and 0x200.
                if (getRecommendRecord() != null) {
                    return 0;
                } else if (commentRecord != null && getOperationType() == 0) {
                    return 0;
                } else if (articleType == 0x800) {
                    return 2;
                } else if (articleType == 0x200) {
                    return 4;
                } else {
                    // TextUtils.isEmpty treats null and "" alike, so a missing picture list falls
                    // through to the final return of 0.
                    if (!TextUtils.isEmpty(getPic())) {
                        // String.split drops trailing empty strings. So "a.jpg,b.jpg" gives 2,
                        // "a.jpg," gives 1, and a string of only commas splits to an empty array
                        // and gives 0.
                        return getPic().split(",").length;
                    }
                }

                // Reached only when none of the earlier rules matched and pic is null or empty.
                return 0;
            }


            /**
             * Presence alone makes getItemType return 0, unless articleType is 200.
             */
            private RecommendRecordBean recommendRecord;

            /**
             * Record of a recommended reply. Unlike CommentRecordBean, its field names start
             * lower-case, and userLevel is a String rather than an int.
             */
            public static class RecommendRecordBean implements Serializable {
                private String userLevel;
                private List<Object> atUsers;
                private String userImage;
                private int userId;
                private String userName;
                private String pic;
                private boolean down;
                private String honor;
                private String userMedal;
                private int upcount;
                private int downcount;
                private String reComentContent;
                private boolean up;
                private List<String> pics;
                private int reCommentId;

                public int getDowncount() {
                    return downcount;
                }

                public void setDowncount(int downcount) {
                    this.downcount = downcount;
                }

                public int getUpcount() {
                    return upcount;
                }

                public void setUpcount(int upcount) {
                    this.upcount = upcount;
                }

                public void setUserLevel(String UserLevel) {
                    this.userLevel = UserLevel;
                }

                public void setAtUsers(List<Object> AtUsers) {
                    this.atUsers = AtUsers;
                }

                public void setUserImage(String UserImage) {
                    this.userImage = UserImage;
                }

                public void setUserId(int UserId) {
                    this.userId = UserId;
                }

                public void setUserName(String UserName) {
                    this.userName = UserName;
                }

                public void setPic(String Pic) {
                    this.pic = Pic;
                }

                public void setDown(boolean Down) {
                    this.down = Down;
                }

                public void setHonor(String Honor) {
                    this.honor = Honor;
                }

                public void setUserMedal(String UserMedal) {
                    this.userMedal = UserMedal;
                }

                public void setReComentContent(String ReComentContent) {
                    this.reComentContent = ReComentContent;
                }

                public void setUp(boolean Up) {
                    this.up = Up;
                }

                public void setPics(List<String> Pics) {
                    this.pics = Pics;
                }

                public String getUserLevel() {
                    return userLevel;
                }

                public List<Object> getAtUsers() {
                    return atUsers;
                }

                public String getUserImage() {
                    return userImage;
                }

                public int getUserId() {
                    return userId;
                }

                public String getUserName() {
                    return userName;
                }

                public String getPic() {
                    return pic;
                }

                public boolean isDown() {
                    return down;
                }

                public String getHonor() {
                    return honor;
                }

                public String getUserMedal() {
                    return userMedal;
                }

                public String getReComentContent() {
                    return reComentContent;
                }

                public boolean isUp() {
                    return up;
                }

                public List<String> getPics() {
                    return pics;
                }

                public int getReCommentId() {
                    return reCommentId;
                }

                public void setReCommentId(int reCommentId) {
                    this.reCommentId = reCommentId;
                }
            }

            public RecommendRecordBean getRecommendRecord() {
                return recommendRecord;
            }

            public void setRecommendRecord(RecommendRecordBean recommendRecord) {
                this.recommendRecord = recommendRecord;
            }


            public int getTagType() {
                return tagType;
            }

            public void setTagType(int tagType) {
                this.tagType = tagType;
            }

            public int getNewsId() {
                return newsId;
            }

            public void setNewsId(int newsId) {
                this.newsId = newsId;
            }

            public String getSlotId() {
                return slotId;
            }

            public void setSlotId(String slotId) {
                this.slotId = slotId;
            }

            public String getOperateTime() {
                return operateTime;
            }

            public void setOperateTime(String operateTime) {
                this.operateTime = operateTime;
            }

            public int getOperationType() {
                return this.operationType;
            }

            public void setOperationType(int operationType) {
                this.operationType = operationType;
            }

            public String getArticleCount() {
                return articleCount;
            }

            public void setArticleCount(String articleCount) {
                this.articleCount = articleCount;
            }

            public String getAttentionCount() {
                return attentionCount;
            }

            public void setAttentionCount(String attentionCount) {
                this.attentionCount = attentionCount;
            }

            public String getNickName() {
                return name;
            }

            /**
             * Writes the same field as setName, so the later of the two calls wins.
             */
            public void setNickName(String userName) {
                this.name = userName;
            }

            public int getArticleType() {
                return articleType;
            }

            /**
             * Changing this can change getItemType's answer. For example, setting 0x800 on an
             * entry with no records turns it into type 2.
             */
            public void setArticleType(int articleType) {
                this.articleType = articleType;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public String getMedals() {
                return medals;
            }

            public void setMedals(String medals) {
                this.medals = medals;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getBrowseCount() {
                return browseCount;
            }

            public void setBrowseCount(int browseCount) {
                this.browseCount = browseCount;
            }

            private int browseCount;

            /**
             * Also read by getItemType, so a new pic value changes the entry's view type the next
             * time the adapter asks.
             */
            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getPic2() {
                return pic2;
            }

            public void setPic2(String pic2) {
                this.pic2 = pic2;
            }

            public String getPic3() {
                return pic3;
            }

            public void setPic3(String pic3) {
                this.pic3 = pic3;
            }

            public String getHonor() {
                return honor;
            }

            public void setHonor(String honor) {
                this.honor = honor;
            }

            public int getUpCount() {
                return upCount;
            }

            public void setUpCount(int upCount) {
                this.upCount = upCount;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public boolean isAttention() {
                return isAttention;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}

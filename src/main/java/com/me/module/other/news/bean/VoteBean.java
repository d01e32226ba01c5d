/*
 * Describes a vote: title, intro, display flags, type, ids, a label, its options and related
 * comments. Each class here is Serializable with a fixed serialVersionUID, so stored objects stay
 * readable only while those values and field layouts stay compatible. Fields are public and
 * mirrored by accessors whose names drop the Is prefix, and lists are stored and returned by
 * reference.
 */
package com.me.module.other.news.bean;

import java.io.Serializable;
import java.util.List;

public class VoteBean implements Serializable {

    /**
     * Changing this value makes previously serialized VoteBean objects fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 235120L;

    public String Title;
    public String Intro;
    /**
     * Read and written through isDisplayOption and setDisplayOption; IsLaunchOption and
     * VoteEnabled follow the same pattern.
     */
    public boolean IsDisplayOption;
    public boolean IsLaunchOption;
    public  boolean VoteEnabled;
    public int VoteType;
    public int VoteId;
    public int ChooseVoteDetailId;
    public String Label;
    public String LabelColor;
    /**
     * Serializing the bean serializes these lists too, so the list implementations must be
     * serializable as well as the nested beans.
     */
    public List<VotedetailsBean> Votedetails;
    public List<NgobrolCommentsBean> NgobrolComments;

    /**
     * Static accessor for the constant; serialization reads the field itself, not this method.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getTitle() {
        return Title;
    }

    /**
     * Parameter names differ from the PascalCase fields, so the assignments need no this prefix.
     */
    public void setTitle(String title) {
        Title = title;
    }

    public String getIntro() {
        return Intro;
    }

    public void setIntro(String intro) {
        Intro = intro;
    }

    public boolean isDisplayOption() {
        return IsDisplayOption;
    }

    public void setDisplayOption(boolean displayOption) {
        IsDisplayOption = displayOption;
    }

    public boolean isLaunchOption() {
        return IsLaunchOption;
    }

    public void setLaunchOption(boolean launchOption) {
        IsLaunchOption = launchOption;
    }

    public boolean isVoteEnabled() {
        return VoteEnabled;
    }

    public void setVoteEnabled(boolean voteEnabled) {
        VoteEnabled = voteEnabled;
    }

    public int getVoteType() {
        return VoteType;
    }

    public void setVoteType(int voteType) {
        VoteType = voteType;
    }

    public int getVoteId() {
        return VoteId;
    }

    public void setVoteId(int voteId) {
        VoteId = voteId;
    }

    public int getChooseVoteDetailId() {
        return ChooseVoteDetailId;
    }

    public void setChooseVoteDetailId(int chooseVoteDetailId) {
        ChooseVoteDetailId = chooseVoteDetailId;
    }

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public String getLabelColor() {
        return LabelColor;
    }

    public void setLabelColor(String labelColor) {
        LabelColor = labelColor;
    }

    public List<VotedetailsBean> getVotedetails() {
        return Votedetails;
    }

    public void setVotedetails(List<VotedetailsBean> votedetails) {
        Votedetails = votedetails;
    }

    public List<NgobrolCommentsBean> getNgobrolComments() {
        return NgobrolComments;
    }

    public void setNgobrolComments(List<NgobrolCommentsBean> ngobrolComments) {
        NgobrolComments = ngobrolComments;
    }

    /**
     * One vote option: contents, a count, colours, an image, a sort value and ids, with
     * Un-prefixed counterparts of the contents and background colour; it has its own fixed version
     * id.
     */
    public static class VotedetailsBean implements Serializable{

        private static final long serialVersionUID = 235121L;
        public String Contents;
        /**
         * Plain int; the setter stores any value without bounds.
         */
        public int Num;
        public String BgColor;
        public String BgImg;
        public int Sort;
        public int VoteDetailsId;
        public String UnBgColor;
        public String UnContents;
        /**
         * Held separately from VoteBean.VoteId; setting one does not change the other.
         */
        public int VoteId;

        public String getContents() {
            return Contents;
        }

        public void setContents(String contents) {
            Contents = contents;
        }

        public int getNum() {
            return Num;
        }

        public void setNum(int num) {
            Num = num;
        }

        public String getBgColor() {
            return BgColor;
        }

        public void setBgColor(String bgColor) {
            BgColor = bgColor;
        }

        public String getBgImg() {
            return BgImg;
        }

        public void setBgImg(String bgImg) {
            BgImg = bgImg;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }

        public int getVoteDetailsId() {
            return VoteDetailsId;
        }

        public void setVoteDetailsId(int voteDetailsId) {
            VoteDetailsId = voteDetailsId;
        }

        public String getUnBgColor() {
            return UnBgColor;
        }

        public void setUnBgColor(String unBgColor) {
            UnBgColor = unBgColor;
        }

        public String getUnContents() {
            return UnContents;
        }

        public void setUnContents(String unContents) {
            UnContents = unContents;
        }

        public int getVoteId() {
            return VoteId;
        }

        public void setVoteId(int voteId) {
            VoteId = voteId;
        }

        public static long getSerialVersionUID() {
            return serialVersionUID;
        }
    }

    /**
     * One comment attached to a vote, with text, id and user nickname all as strings; serialized
     * with its own fixed version id.
     */
    public static class NgobrolCommentsBean implements Serializable {

        private static final long serialVersionUID = 235122L;

        public String CommentContent;
        /**
         * Held as a String, unlike the int ids of the vote classes.
         */
        public String CommentId;
        public String UserNickName;

        public String getCommentContent() {
            return CommentContent;
        }

        public void setCommentContent(String commentContent) {
            CommentContent = commentContent;
        }

        public String getCommentId() {
            return CommentId;
        }

        public void setCommentId(String commentId) {
            CommentId = commentId;
        }

        public String getUserNickName() {
            return UserNickName;
        }

        public void setUserNickName(String userNickName) {
            UserNickName = userNickName;
        }

        public static long getSerialVersionUID() {
            return serialVersionUID;
        }
    }
}

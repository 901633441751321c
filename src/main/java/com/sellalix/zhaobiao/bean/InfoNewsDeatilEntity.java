/*
 * Holds the parsed detail of one news item (描述 says 招标资讯的详情): an InfoBean with the article itself
 * and a list of CatListBean entries delivered with it. Fields tied to a key by @SerializedName
 * read that snake_case key, and the rest read a key spelled like the field, so renaming an
 * unannotated field changes which key fills it. None of the getters guard against null: a missing
 * info object or cat_list array leaves the field null, and callers must check before use. The
 * setters only replace references; no list is copied.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 描    述：招标资讯的详情
 */
public class InfoNewsDeatilEntity {

    /**
     * The single article record; stays null when the parsed data has no info object.
     */
    private InfoBean info;
    /**
     * Entries sent alongside the article under cat_list; each is a lighter record than InfoBean,
     * with video fields but no SEO, mp or web_id fields.
     */
    @SerializedName("cat_list")
    private List<CatListBean> catList;

    public List<CatListBean> getCatList() {
        return catList;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setCatList(List<CatListBean> catList) {
        this.catList = catList;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Full article record: body, category, SEO texts, publication time and source fields. catId
     * and webId are int, so an absent key leaves 0, which cannot be told apart from a real zero
     * id.
     */
    public static class InfoBean {
        @SerializedName("cat_id")
        private int catId;
        @SerializedName("cat_name")
        private String catName;
        /**
         * Body kept as one string exactly as received; nothing here parses or formats it.
         */
        private String content;
        @SerializedName("dir_name")
        private String dirName;
        @SerializedName("mp_img")
        private String mpImg;
        @SerializedName("mp_name")
        private String mpName;
        /**
         * Publication time is kept as text; no date parsing happens here, so sorting or comparing
         * needs conversion by the caller.
         */
        @SerializedName("pub_time")
        private String pubTime;
        @SerializedName("seo_description")
        private String seoDescription;
        @SerializedName("seo_keyword")
        private String seoKeyword;
        @SerializedName("seo_title")
        private String seoTitle;
        /**
         * Tags arrive as one string, not a list; any splitting into separate tags is left to
         * callers.
         */
        private String tags;
        private String title;
        @SerializedName("web_id")
        private int webId;

        public int getCatId() {
            return catId;
        }

        public String getCatName() {
            return catName;
        }

        public String getContent() {
            return content;
        }

        public String getDirName() {
            return dirName;
        }

        public String getMpImg() {
            return mpImg;
        }

        public String getMpName() {
            return mpName;
        }

        public String getPubTime() {
            return pubTime;
        }

        public String getSeoDescription() {
            return seoDescription;
        }

        public String getSeoKeyword() {
            return seoKeyword;
        }

        public String getSeoTitle() {
            return seoTitle;
        }

        public String getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public int getWebId() {
            return webId;
        }

        public void setCatId(int catId) {
            this.catId = catId;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDirName(String dirName) {
            this.dirName = dirName;
        }

        public void setMpImg(String mpImg) {
            this.mpImg = mpImg;
        }

        public void setMpName(String mpName) {
            this.mpName = mpName;
        }

        public void setPubTime(String pubTime) {
            this.pubTime = pubTime;
        }

        public void setSeoDescription(String seoDescription) {
            this.seoDescription = seoDescription;
        }

        public void setSeoKeyword(String seoKeyword) {
            this.seoKeyword = seoKeyword;
        }

        public void setSeoTitle(String seoTitle) {
            this.seoTitle = seoTitle;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWebId(int webId) {
            this.webId = webId;
        }
    }

    /**
     * Unlike InfoBean, catId and id are Strings here, so matching a CatListBean.catId against
     * InfoBean.catId needs a conversion such as String.valueOf on the int side.
     */
    public static class CatListBean {
        @SerializedName("cat_id")
        private String catId;
        private String content;
        @SerializedName("dir_name")
        private String dirName;
        private String id;
        @SerializedName("pub_time")
        private String pubTime;
        private String tags;
        private String title;
        /**
         * The video logo and path are plain strings with no presence check; either can be null
         * when the key is missing.
         */
        @SerializedName("video_logo")
        private String videoLogo;
        @SerializedName("video_path")
        private String videoPath;

        public String getCatId() {
            return catId;
        }

        public String getContent() {
            return content;
        }

        public String getDirName() {
            return dirName;
        }

        public String getId() {
            return id;
        }

        public String getPubTime() {
            return pubTime;
        }

        public String getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoLogo() {
            return videoLogo;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setCatId(String catId) {
            this.catId = catId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDirName(String dirName) {
            this.dirName = dirName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPubTime(String pubTime) {
            this.pubTime = pubTime;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideoLogo(String videoLogo) {
            this.videoLogo = videoLogo;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }
    }
}

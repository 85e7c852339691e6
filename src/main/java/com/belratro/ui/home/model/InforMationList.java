/*
 * Holds one record made of an id and three lists of carousel, match and news entries, each with
 * its own nested bean type. All classes here only get and set fields, with no checks and no
 * copying. A list getter returns the very list that was set, and a list that was never set stays
 * null. CarouselListBean and MatchListBean have the same nine fields, while NewsListBean has no
 * integer newsDetails and adds infoType.
 */
package com.belratro.ui.home.model;

import java.util.List;

public class InforMationList {

    private int id;
    /**
     * Null until setCarouselList runs, so the getter's result needs a null check before iterating.
     */
    private List<CarouselListBean> carouselList;
    private List<MatchListBean> matchList;
    /**
     * Like the other two lists, this is null until set, and setNewsList stores the reference
     * without copying.
     */
    private List<NewsListBean> newsList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored reference, so changes made through it show up in this object.
     */
    public List<CarouselListBean> getCarouselList() {
        return carouselList;
    }

    public void setCarouselList(List<CarouselListBean> carouselList) {
        this.carouselList = carouselList;
    }

    public List<MatchListBean> getMatchList() {
        return matchList;
    }

    public void setMatchList(List<MatchListBean> matchList) {
        this.matchList = matchList;
    }

    public List<NewsListBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsListBean> newsList) {
        this.newsList = newsList;
    }

    /**
     * Lists print through their own toString, and the nested beans do not override toString. For
     * example, with id 3 and no lists set, this returns InforMationList{id=3, carouselList=null,
     * matchList=null, newsList=null}.
     */
    @Override
    public String toString() {
        return "InforMationList{" +
                "id=" + id +
                ", carouselList=" + carouselList +
                ", matchList=" + matchList +
                ", newsList=" + newsList +
                '}';
    }

    /**
     * One news entry; unlike the other two item types, it has infoType and no integer newsDetails.
     */
    public static class NewsListBean {

        private int id;
        private String matchType;
        /**
         * mobilePicUrl and tabletPicUrl are separate strings; nothing here derives one from the
         * other or fills one in when the other is missing.
         */
        private String mobilePicUrl;
        private String newsDetailsUrl;
        /**
         * Kept as a string exactly as set; nothing here parses the date or checks its format.
         */
        private String newsTime;
        /**
         * Integer fields are 0 when never set, so a 0 here cannot be told apart from a missing
         * value.
         */
        private int newsType;
        private String tabletPicUrl;
        private String title;
        /**
         * Only NewsListBean has this field.
         */
        private int infoType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMatchType() {
            return matchType;
        }

        public void setMatchType(String matchType) {
            this.matchType = matchType;
        }

        public String getMobilePicUrl() {
            return mobilePicUrl;
        }

        public void setMobilePicUrl(String mobilePicUrl) {
            this.mobilePicUrl = mobilePicUrl;
        }

        public String getNewsDetailsUrl() {
            return newsDetailsUrl;
        }

        public void setNewsDetailsUrl(String newsDetailsUrl) {
            this.newsDetailsUrl = newsDetailsUrl;
        }

        public String getNewsTime() {
            return newsTime;
        }

        public void setNewsTime(String newsTime) {
            this.newsTime = newsTime;
        }

        public int getNewsType() {
            return newsType;
        }

        public void setNewsType(int newsType) {
            this.newsType = newsType;
        }

        public String getTabletPicUrl() {
            return tabletPicUrl;
        }

        public void setTabletPicUrl(String tabletPicUrl) {
            this.tabletPicUrl = tabletPicUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getInfoType() {
            return infoType;
        }

        public void setInfoType(int infoType) {
            this.infoType = infoType;
        }
    }

    /**
     * One match entry, field for field the same as CarouselListBean. The two are still separate
     * types, so a list of one cannot be passed to the other's setter.
     */
    public static class MatchListBean {

        private int id;
        private String matchType;
        private String mobilePicUrl;
        /**
         * Two details values sit side by side: this int and the newsDetailsUrl string below. Each
         * has its own accessors, and neither is derived from the other.
         */
        private int newsDetails;
        private String newsDetailsUrl;
        private String newsTime;
        private int newsType;
        private String tabletPicUrl;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMatchType() {
            return matchType;
        }

        public void setMatchType(String matchType) {
            this.matchType = matchType;
        }

        public String getMobilePicUrl() {
            return mobilePicUrl;
        }

        public void setMobilePicUrl(String mobilePicUrl) {
            this.mobilePicUrl = mobilePicUrl;
        }

        public int getNewsDetails() {
            return newsDetails;
        }

        public void setNewsDetails(int newsDetails) {
            this.newsDetails = newsDetails;
        }

        public String getNewsTime() {
            return newsTime;
        }

        public void setNewsTime(String newsTime) {
            this.newsTime = newsTime;
        }

        public int getNewsType() {
            return newsType;
        }

        public void setNewsType(int newsType) {
            this.newsType = newsType;
        }

        public String getTabletPicUrl() {
            return tabletPicUrl;
        }

        public void setTabletPicUrl(String tabletPicUrl) {
            this.tabletPicUrl = tabletPicUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNewsDetailsUrl() {
            return newsDetailsUrl;
        }

        public void setNewsDetailsUrl(String newsDetailsUrl) {
            this.newsDetailsUrl = newsDetailsUrl;
        }
    }

    /**
     * One carousel entry, with the same nine fields as MatchListBean.
     */
    public static class CarouselListBean {

        private int id;
        private String matchType;
        private String mobilePicUrl;
        private int newsDetails;
        private String newsDetailsUrl;
        private String newsTime;
        private int newsType;
        private String tabletPicUrl;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMatchType() {
            return matchType;
        }

        public void setMatchType(String matchType) {
            this.matchType = matchType;
        }

        public String getMobilePicUrl() {
            return mobilePicUrl;
        }

        public void setMobilePicUrl(String mobilePicUrl) {
            this.mobilePicUrl = mobilePicUrl;
        }

        public int getNewsDetails() {
            return newsDetails;
        }

        public void setNewsDetails(int newsDetails) {
            this.newsDetails = newsDetails;
        }

        public String getNewsTime() {
            return newsTime;
        }

        public void setNewsTime(String newsTime) {
            this.newsTime = newsTime;
        }

        public int getNewsType() {
            return newsType;
        }

        public void setNewsType(int newsType) {
            this.newsType = newsType;
        }

        public String getTabletPicUrl() {
            return tabletPicUrl;
        }

        public void setTabletPicUrl(String tabletPicUrl) {
            this.tabletPicUrl = tabletPicUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNewsDetailsUrl() {
            return newsDetailsUrl;
        }

        public void setNewsDetailsUrl(String newsDetailsUrl) {
            this.newsDetailsUrl = newsDetailsUrl;
        }
    }
}

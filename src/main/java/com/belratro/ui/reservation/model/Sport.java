package com.belratro.ui.reservation.model;

import java.io.Serializable;
import java.util.List;

/**
 * Sport type with its sub types, passed whole to the date and venue screens as an extra.
 */
public class Sport implements Serializable {

    private int id;
    private String sportNameZh;
    private String sportNameEn;
    private String iconUrl;
    private List<SubSportTypesBean> subSportTypes;

    public int getId() {
        return id;
    }

    public String getSportNameZh() {
        return sportNameZh;
    }

    public String getSportNameEn() {
        return sportNameEn;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<SubSportTypesBean> getSubSportTypes() {
        return subSportTypes;
    }

    /**
     * Sub type of a sport. Only hideShow 1 is listed; bookRule 2 prices per person.
     */
    public static class SubSportTypesBean implements Serializable {

        private int id;
        private int sportTypeId;
        private String subName;
        private int hideShow;
        private int bookRule;

        public int getId() {
            return id;
        }

        public int getSportTypeId() {
            return sportTypeId;
        }

        public String getSubName() {
            return subName;
        }

        public int getHideShow() {
            return hideShow;
        }

        public int getBookRule() {
            return bookRule;
        }
    }
}

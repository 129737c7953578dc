/*
 * Holds a group of questions under one sbId and sbName with a list of short question entries, and
 * passes it between Android components as a Parcel. writeToParcel writes the name, the id and then
 * the list, and the Parcel constructor reads them back in that order. Each ListBean is itself
 * Parcelable with its own matching write and read order, so the list is carried element by
 * element.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class QuestionMainModel implements Parcelable {

    private String sbName;
    private int sbId;
    private List<QuestionMainModel.ListBean> list;

    public static final Parcelable.Creator<QuestionMainModel> CREATOR = new Parcelable.Creator<QuestionMainModel>() {
        public QuestionMainModel createFromParcel(Parcel source) {
            return new QuestionMainModel(source);
        }

        public QuestionMainModel[] newArray(int size) {
            return new QuestionMainModel[size];
        }
    };

    public QuestionMainModel() {
    }

    public QuestionMainModel(Parcel in) {
        this.sbName = in.readString();
        this.sbId = in.readInt();
        // A fresh ArrayList is needed because readList fills the list it is given rather than
        // creating one. A null list on the writing side comes back here as an empty list.
        this.list = new ArrayList<QuestionMainModel.ListBean>();
        // The ListBean class loader lets readList resolve the class name stored with each element
        // and rebuild it through ListBean.CREATOR.
        in.readList(this.list, QuestionMainModel.ListBean.class.getClassLoader());
    }


    public String getSbName() {
        return sbName;
    }

    public int getSbId() {
        return sbId;
    }

    public List<QuestionMainModel.ListBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sbName);
        dest.writeInt(this.sbId);
        // writeList stores each element together with its class name, which is why the reading
        // side needs a class loader.
        dest.writeList(this.list);
    }


    public static class ListBean implements Parcelable {

        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        private String qName;
        private int isHot;
        private int qOrder;
        private int id;

        public int getId() {
            return id;
        }

        public int getIsHot() {
            return isHot;
        }

        public String getqName() {
            return qName;
        }

        public int getqOrder() {
            return qOrder;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.qName);
            dest.writeInt(this.isHot);
            dest.writeInt(this.qOrder);
            dest.writeInt(this.id);
        }

        /**
         * Leaves qName null and the three ints at 0. ListBean has no setters.
         */
        public ListBean() {
        }

        /**
         * Must read in the same order writeToParcel writes: qName, isHot, qOrder, id. The last
         * three are all ints, so changing only one side would swap values between fields with no
         * error.
         */
        public ListBean(Parcel in) {
            this.qName = in.readString();
            this.isHot = in.readInt();
            this.qOrder = in.readInt();
            this.id = in.readInt();
        }

    }


}

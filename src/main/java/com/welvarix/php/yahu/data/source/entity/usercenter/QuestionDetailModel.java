/*
 * Holds the full record of one question and its answer, and passes it between Android components
 * as a Parcel. The Parcel constructor and writeToParcel work as a pair. writeToParcel writes the
 * sixteen fields in a fixed order, and the constructor reads them back in exactly that order. Any
 * new field must therefore go at the same position in both. RelatedDataStrBean is a nested
 * Parcelable child. It is written through writeParcelable, which records its class so the
 * constructor can rebuild it with that class's loader.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionDetailModel implements Parcelable {

    private int id;
    private int sbId;
    private String spName;
    private String sbName;
    private String qName;
    private int qOrder;
    private String aContent;
    private String qRelated;
    private RelatedDataStrBean relatedDataStr;
    private String operator;
    private int aType;
    private int isHot;
    private int likes;
    private int unlikes;
    private long createTime;
    private long updateTime;
    /**
     * Android looks up CREATOR by name when unparcelling. newArray only allocates an empty array
     * of the requested size.
     */
    public static final Parcelable.Creator<QuestionDetailModel> CREATOR = new Parcelable.Creator<QuestionDetailModel>() {
        public QuestionDetailModel createFromParcel(Parcel source) {
            return new QuestionDetailModel(source);
        }

        public QuestionDetailModel[] newArray(int size) {
            return new QuestionDetailModel[size];
        }
    };

    /**
     * Leaves every field at its default (0, 0L or null). The class has no setters, so an instance
     * built this way stays empty.
     */
    public QuestionDetailModel() {
    }


    public QuestionDetailModel(Parcel in) {
        this.id = in.readInt();
        this.sbId = in.readInt();
        this.spName = in.readString();
        this.sbName = in.readString();
        this.qName = in.readString();
        this.qOrder = in.readInt();
        this.aContent = in.readString();
        this.qRelated = in.readString();
        // The nested bean must be read with RelatedDataStrBean's own class loader so its stored
        // class name can be resolved. A null written by writeParcelable comes back here as null.
        this.relatedDataStr = in.readParcelable(RelatedDataStrBean.class.getClassLoader());
        this.operator = in.readString();
        this.aType = in.readInt();
        this.isHot = in.readInt();
        this.likes = in.readInt();
        this.unlikes = in.readInt();
        // The two timestamps are 64-bit and must be read with readLong. Reading them with readInt
        // would take only half of each value and misalign what follows.
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
    }


    public int getId() {
        return id;
    }

    public int getaType() {
        return aType;
    }

    public int getIsHot() {
        return isHot;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getqOrder() {
        return qOrder;
    }

    public String getAContent() {
        return aContent;
    }

    public int getLikes() {
        return likes;
    }

    public int getUnlikes() {
        return unlikes;
    }

    public String getSbName() {
        return sbName;
    }

    public String getSpName() {
        return spName;
    }

    public int getSbId() {
        return sbId;
    }

    public String getOperator() {
        return operator;
    }

    public String getqRelated() {
        return qRelated;
    }

    public RelatedDataStrBean getRelatedDataStr() {
        return relatedDataStr;
    }

    public String getqName() {
        return qName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.sbId);
        dest.writeString(this.spName);
        dest.writeString(this.sbName);
        dest.writeString(this.qName);
        dest.writeInt(this.qOrder);
        dest.writeString(this.aContent);
        dest.writeString(this.qRelated);
        // flags is passed through so the nested bean is written under the same context as its
        // parent.
        dest.writeParcelable(this.relatedDataStr, flags);
        dest.writeString(this.operator);
        dest.writeInt(this.aType);
        dest.writeInt(this.isHot);
        dest.writeInt(this.likes);
        dest.writeInt(this.unlikes);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
    }


    /**
     * Declares no fields, so its own write and read steps move no data. The class name that
     * writeParcelable stores is enough to recreate an instance.
     */
    public static class RelatedDataStrBean implements Parcelable {
        public static final Parcelable.Creator<RelatedDataStrBean> CREATOR = new Parcelable.Creator<RelatedDataStrBean>() {
            public RelatedDataStrBean createFromParcel(Parcel source) {
                return new RelatedDataStrBean(source);
            }

            public RelatedDataStrBean[] newArray(int size) {
                return new RelatedDataStrBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        public RelatedDataStrBean(Parcel in) {
        }
    }
}

/*
 * Holds one goods item's identity (spuId, shopId, catalogId), prices, reward amounts, ratios and
 * flags. Gson fills it from JSON, and two boolean fields are mapped from JSON keys that differ
 * from their names. The class implements Parcelable: writeToParcel writes every field in a fixed
 * order, and the Parcel constructor reads them back in that same order. The getters and setters do
 * no checking or conversion.
 */
package com.allavex.market.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GoodsBean implements Parcelable {
  /**
   * imgUrl, isGuildBattle and isSprint have package access rather than private, so other classes
   * in this package can read and write them directly.
   */
  String imgUrl;
  /**
   * Gson reads and writes this flag under the JSON key conferenceActive, not the field name; its
   * accessors drop the is prefix, as isGuildBattle and setGuildBattle.
   */
  @SerializedName("conferenceActive") boolean isGuildBattle;
  /**
   * Mapped from the JSON key elastic; renaming the field keeps the mapping, but changing the
   * annotation value breaks parsing of this flag.
   */
  @SerializedName("elastic") boolean isSprint;

  private boolean agentRelStatus;
  private double amountReward;
  private double conferenceReward;
  private double agentPop;
  /**
   * carriage and shopRatio are ints here, while GoodsDetailBean holds both as doubles.
   */
  private int carriage;
  private long catalogId;
  private String catalogName;
  private boolean deleted;
  private String description;
  /**
   * platformRatio is a float, unlike the double money fields, and is parcelled with writeFloat.
   */
  private float platformRatio;
  private int saleAmount;
  private long shopId;
  private int shopRatio;
  private double showPrice;
  private double price;
  private String spuDetail;
  private long spuId;
  private String spuName;

  public double getPrice() {
    return price;
  }

  public void setPrice(double price) {
    this.price = price;
  }

  public boolean isAgentRelStatus() {
    return agentRelStatus;
  }

  public void setAgentRelStatus(boolean agentRelStatus) {
    this.agentRelStatus = agentRelStatus;
  }

  public double getAmountReward() {
    return amountReward;
  }

  public void setAmountReward(double amountReward) {
    this.amountReward = amountReward;
  }

  public double getConferenceReward() {
    return conferenceReward;
  }

  public void setConferenceReward(double conferenceReward) {
    this.conferenceReward = conferenceReward;
  }

  public double getAgentPop() {
    return agentPop;
  }

  public void setAgentPop(double agentPop) {
    this.agentPop = agentPop;
  }

  public String getImgUrl() {
    return imgUrl;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public boolean isGuildBattle() {
    return isGuildBattle;
  }

  public void setGuildBattle(boolean guildBattle) {
    isGuildBattle = guildBattle;
  }

  public boolean isSprint() {
    return isSprint;
  }

  public void setSprint(boolean sprint) {
    isSprint = sprint;
  }

  public int getCarriage() {
    return carriage;
  }

  public void setCarriage(int carriage) {
    this.carriage = carriage;
  }

  public long getCatalogId() {
    return catalogId;
  }

  public void setCatalogId(long catalogId) {
    this.catalogId = catalogId;
  }

  public String getCatalogName() {
    return catalogName;
  }

  public void setCatalogName(String catalogName) {
    this.catalogName = catalogName;
  }

  public boolean isDeleted() {
    return deleted;
  }

  public void setDeleted(boolean deleted) {
    this.deleted = deleted;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public float getPlatformRatio() {
    return platformRatio;
  }

  public void setPlatformRatio(float platformRatio) {
    this.platformRatio = platformRatio;
  }

  public int getSaleAmount() {
    return saleAmount;
  }

  public void setSaleAmount(int saleAmount) {
    this.saleAmount = saleAmount;
  }

  public long getShopId() {
    return shopId;
  }

  public void setShopId(long shopId) {
    this.shopId = shopId;
  }

  public int getShopRatio() {
    return shopRatio;
  }

  public void setShopRatio(int shopRatio) {
    this.shopRatio = shopRatio;
  }

  public double getShowPrice() {
    return showPrice;
  }

  public void setShowPrice(double showPrice) {
    this.showPrice = showPrice;
  }

  public String getSpuDetail() {
    return spuDetail;
  }

  public void setSpuDetail(String spuDetail) {
    this.spuDetail = spuDetail;
  }

  public long getSpuId() {
    return spuId;
  }

  public void setSpuId(long spuId) {
    this.spuId = spuId;
  }

  public String getSpuName() {
    return spuName;
  }

  public void setSpuName(String spuName) {
    this.spuName = spuName;
  }

  /**
   * Returns 0 because nothing written holds a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Each boolean is written as one byte, 1 for true and 0 for false, and the order of these writes
   * is the layout that the Parcel constructor reads back.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeString accepts null, and readString returns null for it, so unset strings survive the
    // round trip.
    dest.writeString(this.imgUrl);
    dest.writeByte(this.isGuildBattle ? (byte) 1 : (byte) 0);
    dest.writeByte(this.isSprint ? (byte) 1 : (byte) 0);
    dest.writeByte(this.agentRelStatus ? (byte) 1 : (byte) 0);
    dest.writeDouble(this.amountReward);
    dest.writeDouble(this.conferenceReward);
    dest.writeDouble(this.agentPop);
    dest.writeInt(this.carriage);
    dest.writeLong(this.catalogId);
    dest.writeString(this.catalogName);
    dest.writeByte(this.deleted ? (byte) 1 : (byte) 0);
    dest.writeString(this.description);
    dest.writeFloat(this.platformRatio);
    dest.writeInt(this.saleAmount);
    dest.writeLong(this.shopId);
    dest.writeInt(this.shopRatio);
    dest.writeDouble(this.showPrice);
    dest.writeDouble(this.price);
    dest.writeString(this.spuDetail);
    dest.writeLong(this.spuId);
    dest.writeString(this.spuName);
  }

  public GoodsBean() {
  }

  /**
   * Reads fields in exactly the order that writeToParcel wrote them. A new field must go at the
   * same position in both methods, or every later value is read from the wrong bytes.
   */
  protected GoodsBean(Parcel in) {
    this.imgUrl = in.readString();
    // Any nonzero byte reads back as true; writeToParcel only writes 1 or 0.
    this.isGuildBattle = in.readByte() != 0;
    this.isSprint = in.readByte() != 0;
    this.agentRelStatus = in.readByte() != 0;
    this.amountReward = in.readDouble();
    this.conferenceReward = in.readDouble();
    this.agentPop = in.readDouble();
    this.carriage = in.readInt();
    this.catalogId = in.readLong();
    this.catalogName = in.readString();
    this.deleted = in.readByte() != 0;
    this.description = in.readString();
    this.platformRatio = in.readFloat();
    this.saleAmount = in.readInt();
    this.shopId = in.readLong();
    this.shopRatio = in.readInt();
    this.showPrice = in.readDouble();
    this.price = in.readDouble();
    this.spuDetail = in.readString();
    this.spuId = in.readLong();
    this.spuName = in.readString();
  }

  /**
   * Android finds this public static field by name to recreate GoodsBean objects from a Parcel;
   * newArray supplies typed arrays of the requested size.
   */
  public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
    @Override
    public GoodsBean createFromParcel(Parcel source) {
      return new GoodsBean(source);
    }

    @Override
    public GoodsBean[] newArray(int size) {
      return new GoodsBean[size];
    }
  };
}

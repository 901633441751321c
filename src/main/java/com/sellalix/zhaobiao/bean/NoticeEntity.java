/*
 * Carries one notification record, extends BaseADEntity, and uses Gson to map two fields to
 * snake_case keys while the rest bind by their own names. Only the getters for company, pushTime
 * and type swap null for "". The other String getters pass null through, so callers must
 * null-check title, content, url and the rest before use. The int fields id, isread and isFirst
 * default to 0 when absent.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * 相关通知 非ad
 * </p>
 */
public class NoticeEntity extends BaseADEntity
{
    /**
     * id (int, optional): 消息id ,
     * title (string, optional): 消息标题 ,
     * content (string, optional): 消息内容 ,
     * appGo (string, optional): APP跳转 ,
     * url (string, optional): 跳转链接 ,
     * creaTime (string, optional): 创建时间 ,
     * isread (int, optional): 是否阅读（1是0否） ,
     * company (string, optional): 所属公司 ,
     * type (string, optional): 信息类型 ,
     * image (string, optional): 信息图片 ,
     * detailIdData (string, optional): detailIdData ,
     * isFirst (int, optional): isFirst ,
     * pushTime (string, optional): pushTime ,
     * informationId (string, optional): informationId ,
     * detailId (string, optional): detailId
     */
    private int id;
    private String company;
    private String title;
    private String content;
    private String appGo;
    private String url;
    private String creaTime;
    private String pushTime;
    private int isread;
    private String type;
    private String image;
    /**
     * detailIdData binds to the JSON key detail_id, while the separate detailId field binds to a
     * key named detailId; the two are filled independently, and one being set says nothing about
     * the other.
     */
    @SerializedName("detail_id")
    private String detailIdData;
    private int isFirst;
    /**
     * Binds to information_id, so a JSON key spelled informationId would not fill this field.
     */
    @SerializedName("information_id")
    private String informationId;
    private String detailId;

    public String getAppGo()
    {
        return appGo;
    }

    public String getCompany()
    {
        return company   ==  null ? "" : company;
    }

    public String getContent()
    {
        return content;
    }

    /**
     * Returns null when unset, so "time: " + getCreaTime() yields "time: null", whereas the same
     * expression with getPushTime() yields "time: ".
     */
    public String getCreaTime()
    {
        return creaTime;
    }

    public String getDetailId()
    {
        return detailId;
    }

    public String getDetailIdData()
    {
        return detailIdData;
    }

    public int getId()
    {
        return id;
    }

    public String getImage()
    {
        return image;
    }

    public String getInformationId()
    {
        return informationId;
    }

    public int getIsFirst()
    {
        return isFirst;
    }

    /**
     * An absent key also yields 0, so a missing flag reads the same as an explicit 0.
     */
    public int getIsread()
    {
        return isread;
    }

    public String getPushTime()
    {
        return pushTime   ==  null ? "" : pushTime;
    }

    public String getTitle()
    {
        return title;
    }

    public String getType()
    {
        return type ==  null ? "" : type;
    }

    public String getUrl()
    {
        return url;
    }

    public void setAppGo(String appGo)
    {
        this.appGo = appGo;
    }

    public void setCompany(String company)
    {
        this.company = company;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setCreaTime(String creaTime)
    {
        this.creaTime = creaTime;
    }

    public void setDetailId(String detailId)
    {
        this.detailId = detailId;
    }

    public void setDetailIdData(String detailIdData)
    {
        this.detailIdData = detailIdData;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public void setInformationId(String informationId)
    {
        this.informationId = informationId;
    }

    public void setIsFirst(int isFirst)
    {
        this.isFirst = isFirst;
    }

    public void setIsread(int isread)
    {
        this.isread = isread;
    }

    /**
     * Stores null as given; getPushTime still reports "" for it.
     */
    public void setPushTime(String pushTime)
    {
        this.pushTime = pushTime;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }
}

/*
 * Gson model of one link: a list of CheckListBean entries, one ConListBean, a list of ExecBean
 * entries, an int enable value, an ID and a name, each under a short JSON key. Every field carries
 * @Expose, so all six are read and written even by a Gson instance built to skip unannotated
 * fields. There is no logic; getters return the stored references, so a list obtained here can be
 * changed in place.
 */
package com.calrezo.hmapisdkv1.modle.link.plBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrezo.hmapisdkv1.modle.link.plBean.linkBean.CheckListBean;
import com.calrezo.hmapisdkv1.modle.link.plBean.linkBean.ConListBean;
import com.calrezo.hmapisdkv1.modle.link.plBean.linkBean.ExecBean;

import java.util.List;

public class LinkBean {

    @Expose
    @SerializedName("CEL")
    private List<CheckListBean> checkList;
    @Expose
    @SerializedName("COL")
    private ConListBean conList;
    @Expose
    @SerializedName("EB")
    private int enable;
    @Expose
    @SerializedName("EXL")
    private List<ExecBean> execList;
    /**
     * Starts at Integer.MAX_VALUE, and Gson runs the implicit no-argument constructor, so JSON
     * without "LD" leaves the ID at that value instead of 0.
     */
    @Expose
    @SerializedName("LD")
    private int linkID = Integer.MAX_VALUE;
    @Expose
    @SerializedName("NA")
    private String name;

    public List<CheckListBean> getCheckList() {
        return this.checkList;
    }

    public ConListBean getConList() {
        return this.conList;
    }

    public List<ExecBean> getExecList() {
        return this.execList;
    }

    public int getLinkID() {
        return this.linkID;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the raw int read from "EB", not a boolean, so callers compare the number themselves.
     */
    public int isEnable() {
        return this.enable;
    }

    public void setCheckList(List<CheckListBean> checkListBeanList) {
        this.checkList = checkListBeanList;
    }

    public void setConList(ConListBean conListBean) {
        this.conList = conListBean;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setExecList(List<ExecBean> execListBeanList) {
        this.execList = execListBeanList;
    }

    public void setLinkID(int i) {
        this.linkID = i;
    }

    public void setName(String str) {
        this.name = str;
    }
}

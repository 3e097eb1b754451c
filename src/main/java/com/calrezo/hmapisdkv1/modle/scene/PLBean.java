/*
 * Gson model of a scene payload. The single OID member holds one SceneBean with its SD number, its
 * NA string and its EXL list of ExecBean actions from the link model. sceneID starts at
 * Integer.MAX_VALUE, so a SceneBean built with new and never given an ID can be told apart from
 * scene 0. name and execList start null.
 */
package com.calrezo.hmapisdkv1.modle.scene;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import com.calrezo.hmapisdkv1.modle.link.plBean.linkBean.ExecBean;

/**
 * The payload of a scene (2.1.1.2.0).
 */
public class PLBean {
    @Expose
    @SerializedName("2.1.1.2.0")
    private SceneBean OID;

    public SceneBean getOID() {
        return OID;
    }

    public void setOID(SceneBean OID) {
        this.OID = OID;
    }

    /** A scene: its ID, name and actions. */
    public static class SceneBean {
        @Expose
        @SerializedName("SD")
        private int sceneID = Integer.MAX_VALUE;
        @Expose
        @SerializedName("NA")
        private String name;
        @Expose
        @SerializedName("EXL")
        private List<ExecBean> execList;

        public int getSceneID() {
            return sceneID;
        }

        public void setSceneID(int sceneID) {
            this.sceneID = sceneID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ExecBean> getExecList() {
            return execList;
        }

        public void setExecList(List<ExecBean> execList) {
            this.execList = execList;
        }
    }
}

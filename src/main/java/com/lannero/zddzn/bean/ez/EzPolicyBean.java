/*
 * Holds a list of statement beans. If the class is parsed with Gson, the unannotated field maps to
 * the key "mStatement".
 */
package com.lannero.zddzn.bean.ez;

import java.util.List;

public class EzPolicyBean {
    private List<EzStatementBean> mStatement;

    public List<EzStatementBean> getStatement() {
        return mStatement;
    }

    public void setStatement(List<EzStatementBean> statement) {
        this.mStatement = statement;
    }

}

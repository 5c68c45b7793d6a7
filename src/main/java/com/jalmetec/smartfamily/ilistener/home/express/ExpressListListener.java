/*
 * Callback pair delivering either a list of express beans or an error message.
 */
package com.jalmetec.smartfamily.ilistener.home.express;

import com.jalmetec.smartfamily.bean.ExpressBean;

import java.util.List;

public interface ExpressListListener {
    void getExpressListResult(List<ExpressBean> expressbeanList);
    void showGetExpressListError(String message);
}

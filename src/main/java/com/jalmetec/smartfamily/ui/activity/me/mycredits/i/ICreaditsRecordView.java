/*
 * Callbacks through which CreaditsRecordModel delivers the parsed sign-in record or an error
 * message.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycredits.i;

import com.jalmetec.smartfamily.bean.CreaditsRecordBean;

public interface ICreaditsRecordView {
    void OnCreaditsRecordError(String error);

    void OnCreaditsRecordSuccess(CreaditsRecordBean bean);
}

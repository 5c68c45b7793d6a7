/*
 * Confirmation-then-progress dialog: setters called before show store the title, message, button
 * texts and listeners in fields, and onCreate inflates the layout, looks up the views, applies the
 * stored values and wires the three buttons. Each button calls its listener when one is set and
 * otherwise dismisses the dialog. Once a download runs, setProgress swaps the prompt section for
 * the progress section and moves the bar, and setProgressNum updates the percentage label. Both
 * touch views that exist only after onCreate, so the dialog must have been shown before they are
 * called.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

public class DownloadDialog extends Dialog {
    private TextView title, message,tv_progressNum;
    protected ProgressBar pb_progress;
    protected LinearLayout ll_nodownload,ll_startdownload;
    private Button no, yes, cancel;
    private View line;
    /**
     * These flags are read once in initData. The title and message stay hidden unless their
     * setters ran, and the No button and its divider show unless setNoButtonVisibility(false) was
     * called before creation.
     */
    private boolean isshowTitle = false, isShowNoButton = true, isshowMessage = false;
    private String titleStr, messageStr, yesStr, noStr;
    private OnNoClickListener nolistener;
    private OnYesClickListener yeslistener;
    private OnCancelClickListener cancelListener;

    public DownloadDialog(Context context) {
        super(context, R.style.SimpleDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        // The order matters because initData and initEvent both use the views that initView looks
        // up.
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        if (isshowTitle) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        if (isshowMessage) {
            message.setVisibility(View.VISIBLE);
        } else {
            message.setVisibility(View.GONE);
        }
        if (isShowNoButton){
            no.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }else {
            no.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        // A null or empty text leaves the layout's default text in place.
        if (!TextUtils.isEmpty(titleStr)) {
            title.setText(titleStr);
        }
        if (!TextUtils.isEmpty(messageStr)) {
            message.setText(messageStr);
        }
        if (!TextUtils.isEmpty(noStr)) {
            no.setText(noStr);
        }
        if (!TextUtils.isEmpty(yesStr)) {
            yes.setText(yesStr);
        }
    }

    private void initView() {
        title =  findViewById(R.id.tv_download_title);
        message =  findViewById(R.id.tv_download_message);
        tv_progressNum =  findViewById(R.id.tv_download_progressNum);
        pb_progress =  findViewById(R.id.pb_download_progress);
        no =  findViewById(R.id.btn_download_no);
        cancel =  findViewById(R.id.btn_download_cancel);
        yes =  findViewById(R.id.btn_download_yes);
        ll_nodownload =  findViewById(R.id.ll_nodownload);
        ll_startdownload =  findViewById(R.id.ll_startdownload);
        line =  findViewById(R.id.my_line);
    }

    private void initEvent() {
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a custom listener the button just closes the dialog; with one, the
                // listener decides whether to dismiss.
                if (nolistener != null) {
                    nolistener.onClickListener(view);
                } else {
                    DownloadDialog.this.dismiss();
                }
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (yeslistener != null) {
                    yeslistener.onClickListener(view);
                } else {
                    DownloadDialog.this.dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelListener != null) {
                    cancelListener.onClickListener(view);
                } else {
                    DownloadDialog.this.dismiss();
                }
            }
        });
    }

    public void setTitle(String title) {
        isshowTitle = true;
        titleStr = title;
    }

    public void setMessage(String message) {
        isshowMessage = true;
        messageStr = message;
    }

    /**
     * Stores the label either way. A null listener dismisses the dialog at once and leaves any
     * listener set earlier in place.
     */
    public void setOnNoClickListener(String str, OnNoClickListener nolistener) {
        noStr = str;
        if (nolistener == null) {
            this.dismiss();
        } else {
            this.nolistener = nolistener;
        }
    }

    public void setOnYesClickListener(String str, OnYesClickListener yeslistener) {
        yesStr = str;
        if (yeslistener == null) {
            this.dismiss();
        } else {
            this.yeslistener = yeslistener;
        }
    }
    public void setOnCancelClickListener(OnCancelClickListener cancelListener) {
        if (cancelListener == null) {
            this.dismiss();
        } else {
            this.cancelListener = cancelListener;
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Every call hides the ll_nodownload section, shows ll_startdownload and passes progress
     * straight to the ProgressBar.
     */
    public void setProgress(int progress) {
        ll_nodownload.setVisibility(View.GONE);
        ll_startdownload.setVisibility(View.VISIBLE);
        pb_progress.setProgress(progress);
    }

    public void setProgressNum(int progressNum) {
        // For 42 the label reads (42%).
        String num = "("+progressNum+"%"+")";
        tv_progressNum.setText(num);
    }

    /**
     * This only takes effect if called before the dialog is first created, because initData reads
     * the flag a single time.
     */
    public void setNoButtonVisibility(boolean isShowNoButton){
        this.isShowNoButton = isShowNoButton;
    }

    public interface OnNoClickListener {
        void onClickListener(View view);
    }

    public interface OnYesClickListener {
        void onClickListener(View view);
    }
    public interface OnCancelClickListener{
        void onClickListener(View view);
    }
}

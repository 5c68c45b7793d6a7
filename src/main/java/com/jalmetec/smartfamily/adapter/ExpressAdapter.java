/*
 * Shows the user's parcels as cards with waybill number, address, status text and pickup code,
 * styled by status. For every status except 2 (signed), a QR code of the pickup code is built off
 * the main thread. The code is stored in the bean and then set on the card's image view on the UI
 * thread. Tapping the QR image sends the stored bitmap as PNG bytes to ExpressImageActivity.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ThreadUtils;
import com.jalmetec.smartfamily.Utils.ZXingUtils;
import com.jalmetec.smartfamily.bean.ExpressBean;
import com.jalmetec.smartfamily.ui.activity.home.express.ExpressImageActivity;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class ExpressAdapter extends RecyclerView.Adapter<ExpressAdapter.ExpressViewHolder> {
    private List<ExpressBean> expressBeanList;
    private Context context;

    public ExpressAdapter(Context context, List<ExpressBean> expressBeanList) {
        this.context = context;
        this.expressBeanList = expressBeanList;
    }

    @NonNull
    @Override
    public ExpressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.express_item, parent, false);
        return new ExpressViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ExpressViewHolder holder, int position) {
        ExpressBean expressBean = expressBeanList.get(position);
        // Each of these four lines fills a format string resource with one bean field.
        holder.tvExpressNumber.setText(String.format(context.getResources().getString(R.string.express_number), expressBean.getWayBillNo()));
        holder.tvExpressAddress.setText(String.format(context.getResources().getString(R.string.tv_express_address), expressBean.getAddress()));
        holder.tvExpressStatus.setText(String.format(context.getResources().getString(R.string.express_status), expressBean.getWayBillStatusStr()));
        holder.tvExpressPickupCode.setText(String.format(context.getResources().getString(R.string.express_pickup_code), expressBean.getCaptcha()));
        // Statuses 0, 1 and any unknown value all generate the QR and differ only in background:
        // the timeout image for 1 and the not-signed image otherwise.
        if (expressBean.getWayBillStatus() == 0) {//未签收
            // The 800x800 code is built on a worker thread and stored in the bean first, so the
            // click handler can find it. Only then is the image view updated on the UI thread.
            // This runs again on every bind.
            ThreadUtils.doOnThread(() -> {
                //生成二维码
                expressBean.setBitmap(ZXingUtils.createQRImage(expressBean.getCaptcha(), 800, 800));
                ThreadUtils.doOnUIThread(() -> {
                    holder.ivExpressQrCode.setImageBitmap(expressBean.getBitmap());
                });
            });
            holder.llExpress.setBackground(ContextCompat.getDrawable(context, R.mipmap.express_not_signed));
        } else if (expressBean.getWayBillStatus() == 1) {//超时
            ThreadUtils.doOnThread(() -> {
                //生成二维码
                expressBean.setBitmap(ZXingUtils.createQRImage(expressBean.getCaptcha(), 800, 800));
                ThreadUtils.doOnUIThread(() -> {
                    holder.ivExpressQrCode.setImageBitmap(expressBean.getBitmap());
                });
            });
            holder.llExpress.setBackground(ContextCompat.getDrawable(context, R.mipmap.express_time_out));
        } else if (expressBean.getWayBillStatus() == 2) {//已签收
            // Signed parcels hide the QR view and switch all text to black. Because the view type
            // equals the position, these settings stay with this card only.
            holder.ivExpressQrCode.setVisibility(View.GONE);
            holder.tvExpressNumber.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.tvExpressAddress.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.tvExpressStatus.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.tvExpressPickupCode.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.llExpress.setBackground(ContextCompat.getDrawable(context, R.mipmap.express_signed));
        } else {
            ThreadUtils.doOnThread(() -> {
                //生成二维码
                expressBean.setBitmap(ZXingUtils.createQRImage(expressBean.getCaptcha(), 800, 800));
                ThreadUtils.doOnUIThread(() -> {
                    holder.ivExpressQrCode.setImageBitmap(expressBean.getBitmap());
                });
            });
            holder.llExpress.setBackground(ContextCompat.getDrawable(context, R.mipmap.express_not_signed));
        }
        // The bitmap is null until the worker finishes, so a tap before then is ignored.
        holder.ivExpressQrCode.setOnClickListener(view -> {
            Bitmap bitmap = expressBean.getBitmap();
            //二维码尚未生成
            if (bitmap == null) {
                return;
            }
            Intent intent = new Intent(context, ExpressImageActivity.class);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect. The bytes travel as the
            // "bitmap" extra.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bitmapByte = baos.toByteArray();
            intent.putExtra("bitmap", bitmapByte);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return expressBeanList.size();
    }

    class ExpressViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llExpress;
        private TextView tvExpressNumber;
        private TextView tvExpressAddress;
        private TextView tvExpressStatus;
        private TextView tvExpressPickupCode;
        private ImageView ivExpressQrCode;

        public ExpressViewHolder(View inflate) {
            super(inflate);
            llExpress = (LinearLayout) inflate.findViewById(R.id.ll_express);
            tvExpressNumber = (TextView) inflate.findViewById(R.id.tv_express_number);
            tvExpressAddress = (TextView) inflate.findViewById(R.id.tv_express_address);
            tvExpressStatus = (TextView) inflate.findViewById(R.id.tv_express_status);
            tvExpressPickupCode = (TextView) inflate.findViewById(R.id.tv_express_pickup_code);
            ivExpressQrCode = (ImageView) inflate.findViewById(R.id.iv_express_qr_code);
        }
    }

    @Override
    public long getItemId(int i) {
        // The item id is simply the position.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Returning the position gives every row its own view type. RecyclerView therefore never
        // gives one card's holder to another position, so the visibility and colors set for one
        // status cannot leak to other cards.
        return i;
    }
}

/*
 * Turns coin records into list rows showing a label, a coloured amount and the record time.
 * setData only swaps the list reference, so the caller must notify the adapter afterwards, as
 * CoinListDelegate does. onBindViewHolder picks the label, colour and sign prefix by comparing the
 * record's operate type with FusionCode.COIN_TYPE constants in one if/else chain, then formats the
 * amount with the coin_item string resource.
 */
package com.cyvonor.qigyou.ec.main.coin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.point.PointListEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.main.coin.holder.CoinListHolder;

import java.util.List;

public class CoinListAdapter extends RecyclerView.Adapter<CoinListHolder> {

    /**
     * Used for inflating rows and for reading colours and strings.
     */
    private Context mContext = null;
    /**
     * Null until setData is called; the list passed in is kept, not copied, so later changes to it
     * show up at the next redraw.
     */
    private List<PointListEntity.Data> mData;

    public CoinListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<PointListEntity.Data> mData) {
        this.mData = mData;
    }

    @Override
    public CoinListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new CoinListHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.adapter_coin_list, parent, false));
    }

    @Override
    public void onBindViewHolder(CoinListHolder holder, int position) {
        // Example: a COIN_GET record with operate number 5 gets label 提币, the green colour and the
        // text "-" followed by coin_item formatted with "5".
        if(mData.get(position).getOperateType().equals(FusionCode.COIN_TYPE.COIN_GET)){
            //提币
            holder.tvCoinName.setText("提币");
            // Green is used for the withdraw, ticket deduction, closed-store and card-cut rows,
            // theme colour for all the others; the sign is added by hand, not taken from the
            // number.
            holder.tvCoinNum.setTextColor(mContext.getResources().getColor(R.color.color_green));
            holder.tvCoinNum.setText("-"+String.format(mContext.getString(R.string.coin_item),
                    String.valueOf(mData.get(position).getOperateNum())));
        }else if(mData.get(position).getOperateType().equals(FusionCode.COIN_TYPE.COIN_SAVE)||
                mData.get(position).getOperateType().equals(FusionCode.COIN_TYPE.POINT_SAVE_COIN_BACK)){
            //存币和积分存币返回
            holder.tvCoinName.setText("存币");
            // Both matched types end up with one shared label and the same plus-signed,
            // theme-coloured amount.
            holder.tvCoinNum.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            holder.tvCoinNum.setText("+"+String.format(mContext.getString(R.string.coin_item),
                    String.valueOf(mData.get(position).getOperateNum())));
        }else if(mData.get(position).getOperateType().equals(FusionCode.COIN_TYPE.TICKET_TO_COIN)){
            //小票存币
            holder.tvCoinName.setText("小票存币");
            holder.tvCoinNum.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            holder.tvCoinNum.setText("+"+String.format(mContext.getString(R.string.coin_item),
                    String.valueOf(mData.get(position).getOperateNum())));
        }else if(mData.get(position).getOperateType().equals(FusionCode.COIN_TYPE.POINT_TO_COIN)){
            //积分兑币
            holder.tvCoinName.setText("积分兑币");
            holder.tvCoinNum.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            holder.tvCoinNum.setText("+"+String.format(mContext.getString(R.string.coin_item),
                    String.valueOf(mData.get(position).getOperateNum())));
        }else if(mData.get(position).getOperateType().equals(FusionCode.COIN_TYPE.POINT_TICKET_COIN_PAY)){
            //门票扣币
            holder.tvCoinName.setText("门票扣币");
            holder.tvCoinNum.setTextColor(mContext.getResources().getColor(R.color.color_green));
            // No sign is prepended here, so the row shows the operate number exactly as
            // String.valueOf prints it, with a minus only if the value itself is negative.
            holder.tvCoinNum.setText(String.format(mContext.getString(R.string.coin_item),
                    String.valueOf(mData.get(position).getOperateNum())));
        }else if(mData.get(position).getOperateType().equals(FusionCode.COIN_TYPE.POINT_TICKET_COIN_BACK)){
            //门票退币
            holder.tvCoinName.setText("门票退币");
            holder.tvCoinNum.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            holder.tvCoinNum.setText("+"+String.format(mContext.getString(R.string.coin_item),
                    String.valueOf(mData.get(position).getOperateNum())));
        }else if(mData.get(position).getOperateType().equals(FusionCode.COIN_TYPE.SEND_COIN)){
            //平台赠送
            holder.tvCoinName.setText("平台赠送");
            holder.tvCoinNum.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            holder.tvCoinNum.setText("+"+String.format(mContext.getString(R.string.coin_item),
                    String.valueOf(mData.get(position).getOperateNum())));
        }else if(mData.get(position).getOperateType().equals(FusionCode.COIN_TYPE.CLOSE_SOTRE)){
            //闭店资产转换
            holder.tvCoinName.setText("闭店资产转换");
            holder.tvCoinNum.setTextColor(mContext.getResources().getColor(R.color.color_green));
            // Closed-store conversion is one of the two types with a "-" prefix, alongside
            // COIN_GET.
            holder.tvCoinNum.setText("-"+String.format(mContext.getString(R.string.coin_item),
                    String.valueOf(mData.get(position).getOperateNum())));
        }else if(mData.get(position).getOperateType().equals(FusionCode.COIN_TYPE.MACHINE_BACK)) {
            //淘宝机退币
            holder.tvCoinName.setText("淘宝机退币");
            holder.tvCoinNum.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            // This row is theme-coloured but, unlike every other theme-coloured row, gets no "+"
            // prefix.
            holder.tvCoinNum.setText(String.format(mContext.getString(R.string.coin_item),
                    String.valueOf(mData.get(position).getOperateNum())));
        }else if(mData.get(position).getOperateType().equals(FusionCode.COIN_TYPE.CODE_GET_COIN)){
            //兑换码兑币
            holder.tvCoinName.setText("兑换码兑币");
            holder.tvCoinNum.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            holder.tvCoinNum.setText("+"+String.format(mContext.getString(R.string.coin_item),
                    String.valueOf(mData.get(position).getOperateNum())));
        }else if(mData.get(position).getOperateType().equals(FusionCode.COIN_TYPE.ANY_TIME_COIN)){
            //分期兑币
            holder.tvCoinName.setText("分期兑币");
            holder.tvCoinNum.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            holder.tvCoinNum.setText("+"+String.format(mContext.getString(R.string.coin_item),
                    String.valueOf(mData.get(position).getOperateNum())));
        }else if(mData.get(position).getOperateType().equals(FusionCode.COIN_TYPE.CARD_CUT_COIN)){
            //卡头扣币
            holder.tvCoinName.setText("卡头扣币");
            holder.tvCoinNum.setTextColor(mContext.getResources().getColor(R.color.color_green));
            // The empty string adds no prefix, so like ticket deduction this green row relies on
            // the number's own sign.
            holder.tvCoinNum.setText(""+String.format(mContext.getString(R.string.coin_item),
                    String.valueOf(mData.get(position).getOperateNum())));
        }else if(mData.get(position).getOperateType().equals(FusionCode.COIN_TYPE.CARD_ADD_COIN)){
            //卡头补币
            holder.tvCoinName.setText("卡头补币");
            holder.tvCoinNum.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            holder.tvCoinNum.setText("+"+String.format(mContext.getString(R.string.coin_item),
                    String.valueOf(mData.get(position).getOperateNum())));
        }else if(mData.get(position).getOperateType().equals(FusionCode.COIN_TYPE.CARD_ADD_GREEN_COIN)){
            //卡头存币
            holder.tvCoinName.setText("卡头存币");
            holder.tvCoinNum.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            holder.tvCoinNum.setText("+"+String.format(mContext.getString(R.string.coin_item),
                    String.valueOf(mData.get(position).getOperateNum())));
        }else if(mData.get(position).getOperateType().equals(FusionCode.COIN_TYPE.PLAY_TICKET_COIN)){
            //趣玩票转币
            holder.tvCoinName.setText("趣玩票转币");
            holder.tvCoinNum.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            holder.tvCoinNum.setText("+"+String.format(mContext.getString(R.string.coin_item),
                    String.valueOf(mData.get(position).getOperateNum())));
        }else if(mData.get(position).getOperateType().equals(FusionCode.COIN_TYPE.EL_COIN)){
            //卡头存电子币
            holder.tvCoinName.setText("卡头存电子币");
            holder.tvCoinNum.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            holder.tvCoinNum.setText("+"+String.format(mContext.getString(R.string.coin_item),
                    String.valueOf(mData.get(position).getOperateNum())));
        }
        // The time string is shown as received for every row, even one whose type matched no
        // branch; such a row keeps the label, colour and amount last set on this recycled holder.
        holder.tvCoinTime.setText(mData.get(position).getOperateDateTime());

    }

    @Override
    public int getItemCount() {
        // Zero rows while mData is null, so onBindViewHolder is not reached before setData;
        // otherwise the list size.
        if(mData != null&&mData.size()>0){
            return mData.size();
        }
        return 0;
    }
}

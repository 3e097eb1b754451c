/*
 * Holds the views of one row in a RecyclerView list of scene actions, where each row shows a
 * device and the controls for the action it should take. The constructor takes a type from 0 to 7
 * and creates one of seven nested lookup objects, or none at all. Each nested class finds its
 * widgets once, by id, in the row's view and exposes them as public fields for the code that fills
 * the row and attaches listeners. The type must match the layout inflated into itemView: a lookup
 * in a layout without that id leaves the field null instead of failing here.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;

/**
 * One holder per row. After construction at most one of the seven sub-holder fields is non-null,
 * so callers must check the row type before using one. The sub-holders are non-static inner
 * classes, so each one keeps a reference to the holder that created it.
 */
public class EditSceneActionNewViewHolder extends RecyclerView.ViewHolder {

    /**
     * Created only for type 1; null for every other type.
     */
    public Normal mNormal;

    /**
     * Created only for type 2.
     */
    public AjustLight mAjustLight;

    /**
     * Created only for type 3.
     */
    public AirCondition mAirCondition;

    /**
     * Created only for type 4.
     */
    public Clound mClound;

    /**
     * Created only for type 5.
     */
    public NewRisk mNewRisk;

    /**
     * Created only for type 6.
     */
    public UnderFloor mUnderFloor;

    /**
     * Created only for type 7.
     */
    public ZigBeeGate mZigBeeGate;

    /**
     * The type picks the sub-holder: 1 Normal, 2 AjustLight, 3 AirCondition, 4 Clound, 5 NewRisk,
     * 6 UnderFloor, 7 ZigBeeGate. A value of 0, or any value outside 0 to 7, leaves all seven
     * fields null and raises no error.
     */
    public EditSceneActionNewViewHolder(View itemView, int type) {
        super(itemView);

        // Asks for a minimum width equal to the screen width in pixels, so a narrow row is still
        // laid out full width. For example, on a 1080-pixel-wide display the row requests at least
        // 1080 pixels.
        itemView.setMinimumWidth(itemView.getResources().getDisplayMetrics().widthPixels);
        switch (type){
            // Type 0 creates no sub-holder, so such a row exposes no widgets through this holder.
            case 0:
                break;
            case 1:
                mNormal=new Normal(itemView);
                break;
            case 2:
                mAjustLight=new AjustLight(itemView);
                break;
            case 3:
                mAirCondition=new AirCondition(itemView);
                break;
            case 4:
                mClound=new Clound(itemView);
                break;
            case 5:
                mNewRisk=new NewRisk(itemView);
                break;
            case 6:
                mUnderFloor=new UnderFloor(itemView);
                break;
            case 7:
                mZigBeeGate=new ZigBeeGate(itemView);
                break;
        }
    }

    //普通主机
    public class Normal{

        /**
         * tv_device_name and tv_trigger_order are read under the same ids in every sub-holder, so
         * each row layout needs both ids or those fields end up null.
         */
        public TextView mTvDeviceName;

        /**
         * Bound to img_delete_action, the id AjustLight and ZigBeeGate also use. The other four
         * sub-holders read img_delete_host instead.
         */
        public ImageView mImgDelete;

        /**
         * The four light rows follow one pattern: a container, a name text, an open container with
         * its text, and a close container with its text.
         */
        public LinearLayout mLayLightOne;
        public TextView mTvLightNameOne;
        public LinearLayout mLayLightOpenOne;
        public TextView mTvLightOpenOne;
        public LinearLayout mLayLightCloseOne;
        public TextView mTvLightCloseOne;
        /**
         * A separator follows rows one, two and three; row four has none.
         */
        public View mLineOne;

        public LinearLayout mLayLightTwo;
        public TextView mTvLightNameTwo;
        public LinearLayout mLayLightOpenTwo;
        public TextView mTvLightOpenTwo;
        public LinearLayout mLayLightCloseTwo;
        public TextView mTvLightCloseTwo;
        public View mLineTwo;

        public LinearLayout mLayLightThree;
        public TextView mTvLightNameThree;
        public LinearLayout mLayLightOpenThree;
        public TextView mTvLightOpenThree;
        public LinearLayout mLayLightCloseThree;
        public TextView mTvLightCloseThree;
        public View mLineThree;

        public LinearLayout mLayLightFour;
        public TextView mTvLightNameFour;
        public LinearLayout mLayLightOpenFour;
        public TextView mTvLightOpenFour;
        public LinearLayout mLayLightCloseFour;
        public TextView mTvLightCloseFour;

        /**
         * Read by the same id in all seven sub-holders.
         */
        public TextView mTvTriggerOrder;

        /**
         * Each lookup searches only this row's view hierarchy. An id missing from the inflated
         * layout gives a null field rather than an exception, so a wrong type only shows up when
         * that field is used later.
         */
        public Normal(View view){
            mTvDeviceName=view.findViewById(R.id.tv_device_name);
            mImgDelete=view.findViewById(R.id.img_delete_action);
            mLayLightOne=view.findViewById(R.id.lay_light_one);
            mTvLightNameOne=view.findViewById(R.id.tv_light_name_one);
            mLayLightOpenOne=view.findViewById(R.id.lay_light_open_one);
            mTvLightOpenOne=view.findViewById(R.id.tv_light_open_one);
            mLayLightCloseOne=view.findViewById(R.id.lay_light_close_one);
            mTvLightCloseOne=view.findViewById(R.id.tv_light_close_one);
            mLineOne=view.findViewById(R.id.line_one);
            mLayLightTwo=view.findViewById(R.id.lay_light_two);
            mTvLightNameTwo=view.findViewById(R.id.tv_light_name_two);
            mLayLightOpenTwo=view.findViewById(R.id.lay_light_open_two);
            mTvLightOpenTwo=view.findViewById(R.id.tv_light_open_two);
            mLayLightCloseTwo=view.findViewById(R.id.lay_light_close_two);
            mTvLightCloseTwo=view.findViewById(R.id.tv_light_close_two);
            mLineTwo=view.findViewById(R.id.line_two);
            mLayLightThree=view.findViewById(R.id.lay_light_three);
            mTvLightNameThree=view.findViewById(R.id.tv_light_name_three);
            mLayLightOpenThree= view.findViewById(R.id.lay_light_open_three);
            mTvLightOpenThree=view.findViewById(R.id.tv_light_open_three);
            mLayLightCloseThree=view.findViewById(R.id.lay_light_close_three);
            mTvLightCloseThree=view.findViewById(R.id.tv_light_close_three);
            mLineThree=view.findViewById(R.id.line_three);
            mLayLightFour=view.findViewById(R.id.lay_light_four);
            mTvLightNameFour=view.findViewById(R.id.tv_light_name_four);
            mLayLightOpenFour=view.findViewById(R.id.lay_light_open_four);
            mTvLightOpenFour=view.findViewById(R.id.tv_light_open_four);
            mLayLightCloseFour=view.findViewById(R.id.lay_light_close_four);
            mTvLightCloseFour=view.findViewById(R.id.tv_light_close_four);
            mTvTriggerOrder=view.findViewById(R.id.tv_trigger_order);
        }
    }

    //调光主机
    public class AjustLight{
        public TextView mTvDeviceName;

        public ImageView mImgDelete;

        /**
         * A single light channel, where Normal has four.
         */
        public TextView mTvLightName;
        public LinearLayout mLayLightOpen;
        public TextView mTvLightOpen;
        public LinearLayout mLayLightClose;
        public TextView mTvLightClose;

        /**
         * Slider and progress text. This class does not link them, so keeping the text in step
         * with the slider is left to the code that uses these fields.
         */
        public AppCompatSeekBar mSeekBar;
        public TextView mTvProgress;

        public TextView mTvTriggerOrder;

        public AjustLight(View view){
            mTvDeviceName=view.findViewById(R.id.tv_device_name);
            mImgDelete=view.findViewById(R.id.img_delete_action);
            mTvLightName=view.findViewById(R.id.tv_light_name);
            // The open and close containers use the lay_ajust_light_* ids, while their texts use
            // the plain tv_light_open and tv_light_close ids.
            mLayLightOpen=view.findViewById(R.id.lay_ajust_light_open);
            mTvLightOpen=view.findViewById(R.id.tv_light_open);
            mLayLightClose=view.findViewById(R.id.lay_ajust_light_close);
            mTvLightClose=view.findViewById(R.id.tv_light_close);
            mSeekBar=view.findViewById(R.id.seekbar_ajust);
            mTvProgress=view.findViewById(R.id.tv_progress);
            mTvTriggerOrder=view.findViewById(R.id.tv_trigger_order);
        }
    }

    //空调管家
    public class AirCondition{
        public TextView mTvDeviceName;

        /**
         * Bound to img_delete_host, not img_delete_action as in Normal.
         */
        public ImageView mImgDelete;

        /**
         * Each choice pairs a LinearLayout with an ImageView: power on and off, then four modes,
         * then five speeds. The images img_open and img_close are read under the same ids by
         * Clound, NewRisk and UnderFloor.
         */
        public LinearLayout mLayOpen;
        public ImageView mImgOpen;
        public LinearLayout mLayClose;
        public ImageView mImgClose;

        public LinearLayout mLayModeCold;
        public ImageView mImgModeCold;
        public LinearLayout mLayModeHot;
        public ImageView mImgModeHot;
        public LinearLayout mLayModeClound;
        public ImageView mImgModeClound;
        /**
         * The fields named Hudimy are bound to the dehudimy ids.
         */
        public LinearLayout mLayModeHudimy;
        public ImageView mImgModeHudimy;

        /**
         * Five speed levels from high to low; Clound has three plus auto.
         */
        public LinearLayout mLaySpeedHigh;
        public ImageView mImgSpeedHigh;
        public LinearLayout mLaySpeedMediumHigh;
        public ImageView mImgSpeedMediumHigh;
        public LinearLayout mLaySpeedMedium;
        public ImageView mImgSpeedMedium;
        public LinearLayout mLaySpeedMediumLow;
        public ImageView mImgSpeedMediumLow;
        public LinearLayout mLaySpeedLow;
        public ImageView mImgSpeedLow;

        /**
         * Temperature slider and its text, read from seekbar_air_temp and tv_temp.
         */
        public AppCompatSeekBar mSeekBar;
        public TextView mTvTemp;

        public TextView mTvTriggerOrder;
        /**
         * Only this sub-holder binds img_temp; it is looked up last in the constructor.
         */
        public ImageView mImgTemp;

        public AirCondition(View view){
            mTvDeviceName=view.findViewById(R.id.tv_device_name);
            mImgDelete=view.findViewById(R.id.img_delete_host);
            mLayOpen=view.findViewById(R.id.lay_air_open);
            mImgOpen=view.findViewById(R.id.img_open);
            mLayClose=view.findViewById(R.id.lay_air_close);
            mImgClose=view.findViewById(R.id.img_close);
            mLayModeCold=view.findViewById(R.id.lay_air_mode_cold);
            mImgModeCold=view.findViewById(R.id.img_mode_cold);
            mLayModeHot=view.findViewById(R.id.lay_air_mode_hot);
            mImgModeHot=view.findViewById(R.id.img_mode_hot);
            mLayModeClound=view.findViewById(R.id.lay_air_mode_clound);
            mImgModeClound=view.findViewById(R.id.img_mode_clound);
            mLayModeHudimy=view.findViewById(R.id.lay_air_mode_dehudimy);
            mImgModeHudimy=view.findViewById(R.id.img_mode_dehudimy);
            mLaySpeedHigh=view.findViewById(R.id.lay_air_clound_speed_high);
            mImgSpeedHigh=view.findViewById(R.id.img_clound_speed_high);
            mLaySpeedMediumHigh=view.findViewById(R.id.lay_air_clound_speed_medium_high);
            mImgSpeedMediumHigh=view.findViewById(R.id.img_clound_speed_medium_high);
            mLaySpeedMedium=view.findViewById(R.id.lay_air_clound_speed_medium);
            mImgSpeedMedium=view.findViewById(R.id.img_clound_speed_medium);
            mLaySpeedMediumLow=view.findViewById(R.id.lay_air_clound_speed_medium_low);
            mImgSpeedMediumLow=view.findViewById(R.id.img_clound_speed_medium_low);
            mLaySpeedLow=view.findViewById(R.id.lay_air_clound_speed_low);
            mImgSpeedLow=view.findViewById(R.id.img_clound_speed_low);
            mSeekBar=view.findViewById(R.id.seekbar_air_temp);
            mTvTemp=view.findViewById(R.id.tv_temp);
            mTvTriggerOrder=view.findViewById(R.id.tv_trigger_order);
            mImgTemp=view.findViewById(R.id.img_temp);
        }
    }

    //云横管家
    public class Clound{
        /**
         * Clound mirrors AirCondition's power and mode pairs, but its containers use the
         * lay_clound_* ids while the images share the same img_* ids.
         */
        public TextView mTvDeviceName;

        public ImageView mImgDelete;

        public LinearLayout mLayOpen;
        public ImageView mImgOpen;
        public LinearLayout mLayClose;
        public ImageView mImgClose;

        public LinearLayout mLayModeCold;
        public ImageView mImgModeCold;
        public LinearLayout mLayModeHot;
        public ImageView mImgModeHot;
        public LinearLayout mLayModeClound;
        public ImageView mImgModeClound;
        public LinearLayout mLayModeDehudimy;
        public ImageView mImgModeDehudimy;

        /**
         * Three fixed speeds plus auto, each a layout and image pair.
         */
        public LinearLayout mLaySpeedHigh;
        public ImageView mImgSpeedHigh;
        public LinearLayout mLaySpeedMedium;
        public ImageView mImgSpeedMedium;
        public LinearLayout mLaySpeedLow;
        public ImageView mImgSpeedLow;
        public LinearLayout mLaySpeedAuto;
        public ImageView mImgSpeedAuto;

        /**
         * Four Anger choices (big, medium, small and auto), each a layout and image pair; no other
         * sub-holder has them.
         */
        public LinearLayout mLayAngerBig;
        public ImageView mImgAngerBig;
        public LinearLayout mLayAngerMedium;
        public ImageView mImgAngerMedium;
        public LinearLayout mLayAngerSmall;
        public ImageView mImgAngerSmall;
        public LinearLayout mLayAngerAuto;
        public ImageView mImgAngerAuto;

        /**
         * Same pattern as AirCondition's temperature pair, but the slider comes from
         * seekbar_clound_temp.
         */
        public AppCompatSeekBar mSeekBar;
        public TextView mTvTemp;

        public TextView mTvTriggerOrder;

        public Clound(View view){
            mTvDeviceName=view.findViewById(R.id.tv_device_name);
            mImgDelete=view.findViewById(R.id.img_delete_host);
            mLayOpen=view.findViewById(R.id.lay_clound_open);
            mImgOpen=view.findViewById(R.id.img_open);
            mLayClose=view.findViewById(R.id.lay_clound_close);
            mImgClose=view.findViewById(R.id.img_close);
            mLayModeCold=view.findViewById(R.id.lay_clound_mode_cold);
            mImgModeCold=view.findViewById(R.id.img_mode_cold);
            mLayModeHot=view.findViewById(R.id.lay_clound_mode_hot);
            mImgModeHot=view.findViewById(R.id.img_mode_hot);
            mLayModeClound=view.findViewById(R.id.lay_clound_mode_clound);
            mImgModeClound=view.findViewById(R.id.img_mode_clound);
            mLayModeDehudimy=view.findViewById(R.id.lay_clound_mode_dehudimy);
            mImgModeDehudimy=view.findViewById(R.id.img_mode_dehudimy);
            mLaySpeedHigh=view.findViewById(R.id.lay_clound_speed_high);
            mImgSpeedHigh=view.findViewById(R.id.img_clound_speed_high);
            mLaySpeedMedium=view.findViewById(R.id.lay_clound_speed_medium);
            mImgSpeedMedium=view.findViewById(R.id.img_clound_speed_medium);
            mLaySpeedLow=view.findViewById(R.id.lay_clound_speed_low);
            mImgSpeedLow=view.findViewById(R.id.img_clound_speed_low);
            mLaySpeedAuto=view.findViewById(R.id.lay_clound_speed_auto);
            mImgSpeedAuto=view.findViewById(R.id.img_clound_speed_auto);
            mLayAngerBig=view.findViewById(R.id.lay_clound_anger_big);
            mImgAngerBig=view.findViewById(R.id.img_clound_anger_big);
            mLayAngerMedium=view.findViewById(R.id.lay_clound_anger_medium);
            mImgAngerMedium=view.findViewById(R.id.img_clound_anger_medium);
            mLayAngerSmall=view.findViewById(R.id.lay_clound_anger_small);
            mImgAngerSmall=view.findViewById(R.id.img_clound_anger_small);
            mLayAngerAuto=view.findViewById(R.id.lay_clound_anger_auto);
            mImgAngerAuto=view.findViewById(R.id.img_clound_anger_auto);
            mSeekBar=view.findViewById(R.id.seekbar_clound_temp);
            mTvTemp=view.findViewById(R.id.tv_temp);
            mTvTriggerOrder=view.findViewById(R.id.tv_trigger_order);
        }
    }

    //新风主机
    public class NewRisk{
        public TextView mTvDeviceName;

        public ImageView mImgDelete;

        /**
         * NewRisk has power, modes and speeds but no temperature slider.
         */
        public LinearLayout mLayOpen;
        public ImageView mImgOpen;
        public LinearLayout mLayClose;
        public ImageView mImgClose;

        /**
         * Six modes, a different set from AirCondition and Clound.
         */
        public LinearLayout mLayModeSmart;
        public ImageView mImgModeSmart;
        public LinearLayout mLayModeStronge;
        public ImageView mImgModeStronge;
        public LinearLayout mLayModeReplaceAir;
        public ImageView mImgModeReplaceAir;
        public LinearLayout mLayModeReplaceClound;
        public ImageView mImgModeReplaceClound;
        public LinearLayout mLayModeSave;
        public ImageView mImgModeSave;
        public LinearLayout mLayModeAuto;
        public ImageView mImgModeAuto;

        /**
         * Six speeds including auto. The containers use lay_newrisk_speed_* ids, while the images
         * reuse the img_clound_speed_* ids that AirCondition and Clound also read. This works
         * because each lookup searches only this row's own view.
         */
        public LinearLayout mLaySpeedHigh;
        public ImageView mImgSpeedHigh;
        public LinearLayout mLaySpeedHighMedium;
        public ImageView mImgSpeedHighMedium;
        public LinearLayout mLaySpeedMedium;
        public ImageView mImgSpeedMedium;
        public LinearLayout mLaySpeedMediumLow;
        public ImageView mImgSpeedMediumLow;
        public LinearLayout mLaySpeedLow;
        public ImageView mImgSpeedLow;
        public LinearLayout mLaySpeedAuto;
        public ImageView mImgSpeedAuto;

        public TextView mTvTriggerOrder;

        public NewRisk(View view){
            mTvDeviceName=view.findViewById(R.id.tv_device_name);
            mImgDelete=view.findViewById(R.id.img_delete_host);
            mLayOpen=view.findViewById(R.id.lay_newrisk_open);
            mImgOpen=view.findViewById(R.id.img_open);
            mLayClose=view.findViewById(R.id.lay_newrisk_close);
            mImgClose=view.findViewById(R.id.img_close);
            mLayModeSmart=view.findViewById(R.id.lay_newrisk_mode_smart);
            mImgModeSmart=view.findViewById(R.id.img_mode_smart);
            mLayModeStronge=view.findViewById(R.id.lay_newrisk_mode_stronge);
            mImgModeStronge=view.findViewById(R.id.img_mode_stronge);
            mLayModeReplaceAir=view.findViewById(R.id.lay_newrisk_mode_replace_air);
            mImgModeReplaceAir=view.findViewById(R.id.img_mode_replace_air);
            mLayModeReplaceClound=view.findViewById(R.id.lay_newrisk_mode_replace_clound);
            mImgModeReplaceClound=view.findViewById(R.id.img_mode_replace_clound);
            mLayModeSave=view.findViewById(R.id.lay_newrisk_mode_save);
            mImgModeSave=view.findViewById(R.id.img_mode_save);
            mLayModeAuto=view.findViewById(R.id.lay_newrisk_mode_auto);
            mImgModeAuto=view.findViewById(R.id.img_mode_auto);
            mLaySpeedHigh=view.findViewById(R.id.lay_newrisk_speed_high);
            mImgSpeedHigh=view.findViewById(R.id.img_clound_speed_high);
            mLaySpeedHighMedium=view.findViewById(R.id.lay_newrisk_speed_medium_high);
            mImgSpeedHighMedium=view.findViewById(R.id.img_clound_speed_medium_high);
            mLaySpeedMedium=view.findViewById(R.id.lay_newrisk_speed_medium);
            mImgSpeedMedium=view.findViewById(R.id.img_clound_speed_medium);
            mLaySpeedMediumLow=view.findViewById(R.id.lay_newrisk_speed_medium_low);
            mImgSpeedMediumLow=view.findViewById(R.id.img_clound_speed_medium_low);
            mLaySpeedLow=view.findViewById(R.id.lay_newrisk_speed_low);
            mImgSpeedLow=view.findViewById(R.id.img_clound_speed_low);
            mLaySpeedAuto=view.findViewById(R.id.lay_newrisk_speed_auto);
            mImgSpeedAuto=view.findViewById(R.id.img_clound_speed_auto);
            mTvTriggerOrder=view.findViewById(R.id.tv_trigger_order);
        }
    }

    //地暖主机
    public class UnderFloor{
        /**
         * UnderFloor binds tv_trigger_order third, but the id is the same as in the other
         * sub-holders.
         */
        public TextView mTvDeviceName;

        public ImageView mImgDelete;

        public TextView mTvTriggerOrder;

        public LinearLayout mLayOpen;
        public ImageView mImgOpen;
        public LinearLayout mLayClose;
        public ImageView mImgClose;

        /**
         * Cold-protect on and off choices, each a layout and image pair.
         */
        public LinearLayout mLayColdProtectOpen;
        public ImageView mImgColdProtectOpen;
        public LinearLayout mLayColdProtectClose;
        public ImageView mImgColdProtectClose;

        /**
         * This slider field is named mSeelBar, not mSeekBar as in the other sub-holders, so
         * callers must use this name.
         */
        public AppCompatSeekBar mSeelBar;
        /**
         * Shares the tv_temp id with AirCondition and Clound.
         */
        public TextView mTvTemp;

        public UnderFloor(View view){
            mTvDeviceName=view.findViewById(R.id.tv_device_name);
            mImgDelete=view.findViewById(R.id.img_delete_host);
            mTvTriggerOrder=view.findViewById(R.id.tv_trigger_order);
            mLayOpen=view.findViewById(R.id.lay_underfloor_open);
            mImgOpen=view.findViewById(R.id.img_open);
            mLayClose=view.findViewById(R.id.lay_underfloor_close);
            mImgClose=view.findViewById(R.id.img_close);
            mLayColdProtectOpen=view.findViewById(R.id.lay_underfloor_cold_protect_open);
            mImgColdProtectOpen=view.findViewById(R.id.img_cold_protect_open);
            mLayColdProtectClose=view.findViewById(R.id.lay_underfloor_cold_protect_close);
            mImgColdProtectClose=view.findViewById(R.id.img_cold_protect_close);
            mSeelBar=view.findViewById(R.id.seekbar_underfloor_temp);
            mTvTemp=view.findViewById(R.id.tv_temp);
        }
    }

    //zigbee网关
    public class ZigBeeGate{
        public TextView mTvDeviceName;

        /**
         * Bound to img_delete_action, like Normal and AjustLight.
         */
        public ImageView mImgDelete;

        /**
         * Three radio buttons, bound to rb_home_protect, rb_home_out_protect and
         * rb_home_dismiss_protect. Whether they exclude each other depends on the layout, not on
         * this class.
         */
        public RadioButton mRbHomeProtect;
        public RadioButton mRbOutProtect;
        public RadioButton mRbDisProtect;

        public TextView mTvTriggerOrder;

        public ZigBeeGate(View view){
            mTvDeviceName=view.findViewById(R.id.tv_device_name);
            mImgDelete=view.findViewById(R.id.img_delete_action);
            mRbHomeProtect=view.findViewById(R.id.rb_home_protect);
            mRbOutProtect=view.findViewById(R.id.rb_home_out_protect);
            mRbDisProtect=view.findViewById(R.id.rb_home_dismiss_protect);
            mTvTriggerOrder=view.findViewById(R.id.tv_trigger_order);
        }
    }
}

/*
 * Screen that sends open, stop and close commands to a curtain device over the socket connection
 * and also manages the device: renaming it, assigning a room, choosing the panel background and
 * unbinding it. initData loads the HostBean from the local database, restores cached channel
 * states and the panel colour, builds the grid adapter that calls back into onClick, and registers
 * for socket data. Replies arrive in receivedSocketData, which either refreshes the channel states
 * or closes the screen after an unbind confirmation. mHandler posts delayed timeout messages that
 * report failure if no reply comes. Server edits go through NetUtil posts and, on success, are
 * copied into mHostBean and the database row.
 */
package com.lannero.zddzn.activity.device;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.CurtainControlAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.HostLightListBean;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.bean.local.SheetItem;
import com.lannero.zddzn.constant.SocketPackConstant;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.ActionSheetDialog;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.enums.SheetItemColorEnum;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.CalendarUtil;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CurtainControlActivity extends BaseActivity implements View.OnClickListener,SocketInterface {

	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.lay_card)
	CardView mLayCard;

	private HostBean mHostBean;
	/**
	 * Encoded into the unbind payload and compared, by its low byte only, against the node id in
	 * incoming status packets.
	 */
	private int mNodeId;
	/**
	 * One entry per channel; the list index is also the adapter position and the bit position in
	 * the state byte.
	 */
	private List<HostLightListBean> mList=new ArrayList<>();
	private CurtainControlAdapter mAdapter;
	private AlertDialogNotice mVerifyDialog;
	private ActionSheetDialog mMenuDialog;
	private ActionSheetDialog mColorDialog;

	@Override
	protected void initData() {
		// The default of -1 is used when the intent has no hostId; if no device is found the
		// screen closes and returns before anything dereferences mHostBean.
		mHostBean= GreenDaoUtil.getCanDevice(getIntent().getIntExtra("hostId",-1));
		if(mHostBean==null){
			finish();
			return;
		}
		setRightImg(R.drawable.three_dot);
		mNodeId=mHostBean.getNodeId();
		// The colour type is stored under the host id as key, and the default 3 falls into the
		// black branch of updatePannelColor.
		int defaultColor=SPHelper.getInt(String.valueOf(mHostBean.getHostId()),3);
		// mAdapter is still null at this point, so only the card background changes; the adapter
		// gets its text colour from its constructor below.
		updatePannelColor(defaultColor);
		String title=DeviceLogicUtils.getCanDeviceInfoTitle(mHostBean.getHostName(),
				mHostBean.getRoomName());
		setTittleText(title);
		mList.addAll(mHostBean.getLightList());
		initStatus(mList);
		mRecyclerView.setHasFixedSize(true);
		// Example: hostType 9 gives a grid of 2 columns, while 8 or any other type gives 1 column.
		int spanCount=mHostBean.getHostType()==8?1:(mHostBean.getHostType()==9?2:1);
		mRecyclerView.setLayoutManager(new GridLayoutManager(this,spanCount));
		// Silver (2) gets black text and every other type gets white, the same mapping
		// updatePannelColor uses later.
		mAdapter=new CurtainControlAdapter(this,mList,defaultColor==2?Color.BLACK:Color.WHITE,spanCount,this);
		mRecyclerView.setAdapter(mAdapter);
		// Paired with removeSocketInterface in onDestroy.
		BaseApp.getApp().addSocketInterface(this);
	}
	private String getTitleName(String host,String airName){
		host=TextUtils.isEmpty(host)?"":host.trim();
		airName=TextUtils.isEmpty(airName)?"":airName.trim();
		return String.format("%s %s",host,airName);
	}

	/**
	 * The positive button doesn't auto-dismiss, so a wrong password leaves the dialog open for
	 * another try; only a match closes it and starts the delete.
	 */
	private AlertDialogNotice getVerifyDialog(){
		AlertDialogNotice dialog=new AlertDialogNotice(this).builder(-1);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setTitle("提示");
		dialog.setShowEditText(true);
		dialog.setEditTextHint("请输入登录密码");
		dialog.setClickDismiss(false);
		dialog.setNegativeButton("取消", view -> hideVerifyDialog());
		dialog.setPositiveButton("确定", view -> {
			// The dialog is read through the mVerifyDialog field, which showVeryDialog sets before
			// the dialog can be shown.
			String inputPwd=mVerifyDialog.getEditContent();
			String password=SPHelper.getString("password","");
			if(TextUtils.isEmpty(inputPwd)|| !inputPwd.contentEquals(password)){
				showTip("密码验证失败,请重试!");
				return;
			}
			hideVerifyDialog();
			deleteDevice();
		});
		return dialog;
	}

	/**
	 * Message 9 is the 10-second control timeout posted by onClick. It reports failure only while
	 * loading is still shown, since any reply hides loading first. Message 22 is the 30-second
	 * unbind timeout, cancelled when the unbind confirmation arrives.
	 */
	private Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what){
				case 9:
					if(loading()){
						removeMessages(9);
						hideLoading();
						showTip(getString(R.string.action_failed));
					}
					break;
				case 22:
					hideLoading();
					showTip(getString(R.string.action_failed));
					break;
			}
		}
	};

	private void deleteDevice(){
		showLoading(R.string.delete_device_please_wait);
		// Dropping any pending 22 restarts the 30-second window on every delete attempt.
		mHandler.removeMessages(22);
		mHandler.sendEmptyMessageDelayed(22,30000L);
		// With no socket nothing is sent, and the loading stays until message 22 fires.
		if(MySocket.getInstance()!=null){
			MySocket.getInstance().sendData(getDeleteData());
		}
	}

	private void hideVerifyDialog(){
		if(mVerifyDialog!=null && mVerifyDialog.isShowing()){
			mVerifyDialog.dismiss();
		}
	}

	private void showVeryDialog(){
		if(mVerifyDialog==null){
			mVerifyDialog=getVerifyDialog();
		}
		try{
			if(!mVerifyDialog.isShowing()){
				// Clears text left over from an earlier attempt.
				mVerifyDialog.setEditText("");
				mVerifyDialog.show();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	private void initStatus(List<HostLightListBean> list) {
		// Cached state byte for this node; bit i becomes item i's on/off state, and the default 0
		// leaves every channel off.
		byte stateByte= (byte) SPHelper.getInt("DeviceStatusCachePrefix_" +mHostBean.getNodeId(),0);
		byte[] stateArr= SendDataUtils.byteToBitArray(stateByte);
		for (int i = 0; i <list.size() ; i++) {
			HostLightListBean item=list.get(i);
			int status=stateArr[i];
			if(status==1){
				item.setStatus(true);
			}else{
				item.setStatus(false);
			}
		}

	}

	@Override
	public int getContentLayoutResId() {
		return R.layout.activity_curtain_control;
	}

	@Override
	public void onRightClickListener(View view) {
		super.onRightClickListener(view);
		// The menu opens only for a home admin and only while the device lock preference is off.
		if(isHomeAdmin()){
			boolean lockStatus=SPHelper.getBoolean("device_lock",false);
			if(lockStatus){
				showTip(getString(R.string.please_unlock_device));
				return;
			}
			showMenuDialog();
		}else{
			showTip(getString(R.string.nopermission_action));
		}
	}

	private ActionSheetDialog getMenuDialog(){
		return new ActionSheetDialog.Builder(this)
				.setTitle("请选择操作")
				.addSheetItem(new SheetItem("修改名称", SheetItemColorEnum.Blue,
						new SheetItem.OnSheetItemClickListener() {
							@Override
							public void onClick(int which) {
								hideMenuDialog();
								editDialog(true,0,0);
							}
						}))
				.addSheetItem(new SheetItem("设置房间", SheetItemColorEnum.Blue,
						new SheetItem.OnSheetItemClickListener() {
							@Override
							public void onClick(int which) {
								hideMenuDialog();
								// The current home id comes from preferences and defaults to 0.
								int homeId=SPHelper.getInt("currentHomeId",0);
								getRoomList(homeId);
							}
						}))
				.addSheetItem(new SheetItem("修改面板背景",SheetItemColorEnum.Blue,
						new SheetItem.OnSheetItemClickListener() {
							@Override
							public void onClick(int which) {
								hideMenuDialog();
								showColorDialog();
							}
						}))
				.addSheetItem(new SheetItem("解绑", SheetItemColorEnum.Red,
						new SheetItem.OnSheetItemClickListener() {
							@Override
							public void onClick(int which) {
								hideMenuDialog();
								deleteDialog();
							}
						}))
				.build();
	}


	private void showMenuDialog(){
		if(mMenuDialog==null){
			mMenuDialog=getMenuDialog();
		}
		try{
			if(!mMenuDialog.isShowing()){
				mMenuDialog.show();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	private void hideMenuDialog(){
		if(mMenuDialog!=null && mMenuDialog.isShowing()){
			mMenuDialog.dismiss();
		}
	}


	private void showColorDialog(){
		if(mColorDialog==null){
			mColorDialog=getColorDialog();
		}
		try{
			if(!mColorDialog.isShowing()){
				mColorDialog.show();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	private void hideColorDialog(){
		if(mColorDialog!=null && mColorDialog.isShowing()){
			mColorDialog.dismiss();
		}
	}

	/**
	 * Options map to colour types as follows: black 3, gold 1, silver 2.
	 */
	private ActionSheetDialog getColorDialog(){
		return new ActionSheetDialog.Builder(this)
				.setTitle("选择面板背景")
				.addSheetItem(new SheetItem("黑色", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						updatePannelColor(3);
						hideColorDialog();
					}
				}))
				.addSheetItem(new SheetItem("金色", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						updatePannelColor(1);
						hideColorDialog();
					}
				}))
				.addSheetItem(new SheetItem("银色",SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						updatePannelColor(2);
						hideColorDialog();
					}
				}))
				.build();
	}

	private void updatePannelColor(int type){
		// Saving before applying lets the choice be restored by initData next time.
		SPHelper.putInt(String.valueOf(mHostBean.getHostId()),type);
		int deColor;
		switch (type){
			case 1://gold
				deColor=Color.WHITE;
				mLayCard.setCardBackgroundColor(getResources().getColor(R.color.gold));
				break;
			case 2://silver
				deColor=Color.BLACK;
				mLayCard.setCardBackgroundColor(getResources().getColor(R.color.silver));
				break;
			default://black
				deColor=Color.WHITE;
				mLayCard.setCardBackgroundColor(getResources().getColor(R.color.black));
				break;
		}
		// Null only during the call from initData, before the adapter is built.
		if(mAdapter!=null){
			mAdapter.setDefaultColor(deColor);
			mAdapter.notifyDataSetChanged();
		}
	}

	private void getRoomList(int id){
		String url= UrlConstants.BASE+"room_list.php";
		Map<String,String> map=new HashMap<>();
		map.put("homeId",String.valueOf(id));
		NetUtil.postRequest(url, map, new SimpleHttpRequestListener<List<RoomBean>>(this) {
			@Override
			public void response(List<RoomBean> roomBeanList) {
				showRoomDialog(roomBeanList);
			}

			@Override
			public Type getBodyType() {
				return new TypeToken<List<RoomBean>>(){}.getType();
			}

			@Override
			public String getLoadingMsg() {
				return getString(R.string.get_roomlist_please_wait);
			}
		});
	}

	private void showRoomDialog(List<RoomBean> list){
		// A null or empty list shows no dialog, null entries are skipped, and the dialog appears
		// only if at least one room remains.
		if(list!=null && list.size()>0){
			List<SheetItem> sheetItemList=new ArrayList<>();
			for(RoomBean bean:list){
				if(bean==null) continue;
				SheetItem item=new SheetItem(bean.getRoomName(), SheetItemColorEnum.Blue,
						which -> bingDevice(bean));
				sheetItemList.add(item);
			}
			if(sheetItemList.size()>0){
				ActionSheetDialog dialog = new ActionSheetDialog.Builder(this)
						.setTitle("请选择类型")
						.setSheetItemList(sheetItemList).build();
				dialog.show();
			}
		}
	}

	/**
	 * On success the in-memory bean and title update first; a failure while updating the database
	 * row is caught, so the shown room stays changed.
	 */
	private void bingDevice(RoomBean roomBean){
		String url=UrlConstants.BASE+ "save_terminal_configuration.php";
		Map<String,String> map=new HashMap<>();
		map.put("hostId",String.valueOf(mHostBean.getHostId()));
		map.put("roomId",String.valueOf(roomBean.getRoomId()));
		NetUtil.postRequest(url, map, new SimpleHttpRequestListener<String>(this) {
			@Override
			public void response(String s) {
				showTip("绑定成功!");
				mHostBean.setRoomName(roomBean.getRoomName());
				mHostBean.setRoomId(roomBean.getRoomId());
				String title=DeviceLogicUtils.getCanDeviceInfoTitle(mHostBean.getHostName(),mHostBean.getRoomName());
				setTittleText(title);
				try{
					HostBean hostBean=GreenDaoUtil.getCanDevice(mHostBean.getHostId());
					if(hostBean!=null){
						hostBean.setRoomId(roomBean.getRoomId());
						hostBean.setRoomName(roomBean.getRoomName());
						hostBean.setUpdateTime(CalendarUtil.getCurrent().getTime().toLocaleString());
						hostBean.update();
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public Type getBodyType() {
				return new TypeToken<String>(){}.getType();
			}

			@Override
			public String getLoadingMsg() {
				return getString(R.string.device_room_bind_please_wait);
			}
		});

	}


	/**
	 * The isHost path renames the whole device; the other path wraps lightId and the new name in a
	 * one-element JSON array for saveTerminal.
	 */
	private void editDialog(boolean isHost,final int lightId,final int position){
		final AlertDialogNotice dialog=new AlertDialogNotice(this);
		dialog.builder(0)
				.setCancelable(false)
				.setTitle("请输入新的名称")
				.setShowEditText(true)
				.setClickDismiss(false)
				.setPositiveButton("确认", new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						String light=dialog.getEditContent();
						// An empty name returns before dismiss, so the dialog stays open.
						if(TextUtils.isEmpty(light)){
							showTip("名字不能为空!");
							return;
						}
						if(isHost){
							changeHostName(mHostBean.getHostId(),light);
						}else{
							JSONArray array=new JSONArray();
							JSONObject object=new JSONObject();
							try {
								object.put("lightId",lightId);
								object.put("lightName",light);
								array.put(object);
								String lightName=array.toString();
								saveTerminal(lightName,light,position);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						// Dismissed once the request is started, before its result is known.
						dialog.dismiss();
					}
				})
				.setNegativeButton("取消", new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dialog.dismiss();
					}
				});
		dialog.show();
	}


	/**
	 * roomId and hostName are sent empty; on success only the in-memory name of item position
	 * changes.
	 */
	private void saveTerminal(String lightName,final String editName,final int position){
		String url=UrlConstants.BASE+ "save_terminal_configuration.php";
		Map<String,String> map=new HashMap<>();
		map.put("roomId","");
		map.put("hostName","");
		map.put("hostId",String.valueOf(mHostBean.getHostId()));
		map.put("lightList",lightName);
		NetUtil.postRequest(url, map, new SimpleHttpRequestListener<String>(this) {
			@Override
			public void response(String s) {
				mList.get(position).setLightName(editName);
				showTip("保存名称成功!");
			}

			@Override
			public Type getBodyType() {
				return new TypeToken<String>(){}.getType();
			}

			@Override
			public String getLoadingMsg() {
				return getString(R.string.save_info_please_wait);
			}
		});
	}

	private void deleteDialog(){
		AlertDialogNotice dialog=new AlertDialogNotice(this);
		dialog.builder(0);
		dialog.setCancelable(false);
		dialog.setTitle("提示");
		dialog.setMsg("确认解绑该设备吗？");
		dialog.setPositiveButton("确认", view -> {
			dialog.dismiss();
			// Admin and lock are checked again at confirmation time, then the password dialog is
			// shown if needVerifyPassword requires it; deleteDevice then runs from that dialog's
			// positive button.
			if(isHomeAdmin()){
				boolean lockStatus=SPHelper.getBoolean("device_lock",false);
				if(lockStatus){
					showTip(getString(R.string.please_unlock_device));
					return;
				}
				boolean isVerify=needVerifyPassword();
				if(isVerify){
					showVeryDialog();
					return;
				}
				deleteDevice();
			}else{
				showTip(getString(R.string.nopermission_action));
			}
		});
		dialog.setNegativeButton("取消", view -> dialog.dismiss());
		dialog.show();
	}

	private void changeHostName(final int hostId, final String name){
		String url=UrlConstants.BASE+ "change_host_name.php";
		Map<String,Object> map=new HashMap<>();
		map.put("hostId",hostId);
		map.put("hostName",name);
		NetUtil.postRequest(url, map, new SimpleHttpRequestListener<String>(this) {
			@Override
			public void response(String s) {
				showTip("修改成功!");
				mHostBean.setHostName(name);
				String title=DeviceLogicUtils.getCanDeviceInfoTitle(mHostBean.getHostName(),mHostBean.getRoomName());
				setTittleText(title);
				HostBean hostBean=GreenDaoUtil.getCanDevice(hostId);
				if(hostBean!=null){
					hostBean.setHostName(name);
					hostBean.setUpdateTime(CalendarUtil.getCurrent().getTime().toLocaleString());
					hostBean.update();
				}
			}

			@Override
			public Type getBodyType() {
				return new TypeToken<String>(){}.getType();
			}

			@Override
			public String getLoadingMsg() {
				return getString(R.string.save_info_please_wait);
			}
		});
	}


	private byte[] getDeleteData(){
		// Wraps the length-prefixed payload in a DELETE_TERMINAL packet.
		return SendDataUtils.allData(SocketPackConstant.DELETE_TERMINAL,getDataLengthAndData());
	}

	private byte[] getDataLengthAndData(){
		byte[] hostIdByte= SendDataUtils.intToBytes(mHostBean.getHostId());
		byte[] gateIdByte=SendDataUtils.intToBytes(mHostBean.getGatewayId());
		byte[] nodeIdByte=SendDataUtils.length2byteArray(mNodeId);
		// length prefix, then hostId, gatewayId and nodeId
		int totalLength=hostIdByte.length+gateIdByte.length+nodeIdByte.length;
		// The nested calls build the order prefix, hostId, gatewayId, nodeId; the prefix counts
		// only the three payload pieces, not its own bytes.
		return SendDataUtils.addBytes(SendDataUtils.addBytes(SendDataUtils.addBytes(
				SendDataUtils.length2byteArray(totalLength),hostIdByte),gateIdByte),nodeIdByte);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the socket listener and pending timeouts keeps later replies or timers from
		// acting on a destroyed screen.
		hideLoading();
		BaseApp.getApp().removeSocketInterface(this);
		if(mHandler!=null){
			mHandler.removeMessages(9);
			mHandler.removeMessages(22);
		}
	}

	@Override
	public void onClick(View view) {
		if(view.getId()==R.id.iv_curtain_control){
			// The tag holds the item's adapter position.
			if(view.getTag() instanceof Integer){
				int index= (int) view.getTag();
				if(mList!=null && mList.size()>0){
					HostLightListBean bean=mList.get(index);
					// Cancels the previous timeout so that the new command gets its own 10
					// seconds.
					mHandler.removeMessages(9);
					if(MySocket.getInstance()!=null){
						// With 3 items, positions 0, 1 and 2 show open, stop and close; with 6
						// items, pairs 0-1, 2-3 and 4-5 do. Other sizes send the command without a
						// loading message.
						if(mList.size()==3){
							if(index==0){
								showLoading(R.string.open_please_wait);
							}else if(index==1){
								showLoading(R.string.stop_please_wait);
							}else{
								showLoading(R.string.close_please_wait);
							}
						}else if(mList.size()==6){
							if(index==0|| index==1){
								showLoading(R.string.open_please_wait);
							}else if(index==2|| index==3){
								showLoading(R.string.stop_please_wait);
							}else{
								showLoading(R.string.close_please_wait);
							}
						}
						// Channels are numbered from 1 (position 0 sends 1), and the requested
						// state is the inverse of the current one.
						byte[] controlData=SendDataUtils.getTerminalControlData(index+1,!bean.getStatus(),mHostBean,null);
						MySocket.getInstance().sendData(controlData);
						mHandler.sendEmptyMessageDelayed(9,10000L);
					}else{
						showTip(R.string.mqtt_offline_control_failed);
					}
				}
			}
		}
	}

	@Override
	public void receivedSocketData(byte[] data) {
		// Loading ends on any incoming packet, which also keeps message 9 from reporting failure.
		hideLoading();
		// Bytes 8 and 9 together select how the packet is handled.
		int cmdTypeCode1 = data[8] & 0xff;
		int cmdTypeCode2 = data[9] & 0xff;
		if(cmdTypeCode1==0x11 && cmdTypeCode2==0x72){
			hideLoading();
			byte nodeId=data[20];
			// Only the low 8 bits of mNodeId are compared; for example, node 300 matches a packet
			// byte of 44.
			if(nodeId!=(byte)mNodeId) return;
			// Byte 22 carries the channel bits, mapped onto items the same way initStatus does.
			byte stateByte=data[22];
			byte[] stateArr= SendDataUtils.byteToBitArray(stateByte);
			for (int i = 0; i <mList.size() ; i++) {
				int status=stateArr[i];
				if(status==1){
					mList.get(i).setStatus(true);
				}else{
					mList.get(i).setStatus(false);
				}
			}
			mAdapter.notifyDataSetChanged();
		}else if(cmdTypeCode1==0xff && cmdTypeCode2==0x07){
			// The unbind confirmation cancels the 30-second timeout before the screen closes.
			mHandler.removeMessages(22);
			showTip("解绑成功!");
			hideLoading();
			finish();
		}

	}
}

/*
 * Shows a dialog with SMS, weibo and mail buttons and builds the shared content according to the
 * ShareType fixed at construction. onCreate inflates the layout and gives each button a listener
 * built around this dialog. The public smsShare, weiboShare and mailShare methods each switch on
 * the type's int value, compose the text, and start an activity through the stored context. App
 * and suit shares use fixed promotional text, while message shares append a link to the caller's
 * text, which only the four-argument constructor sets.
 */
package alrinor.goodstar.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.weibo.net.MyShareActivity;

import java.io.File;

import unnamed.SmsShareDialogClickListener;
import unnamed.WeiboShareDialogClickListener;
import unnamed.MailShareDialogClickListener;

import alrinor.goodstar.R;
import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.util.ImgInOutUtil;

public class ShareDialog extends Dialog {

	/**
	 * Kept so that sendEmail and all three share methods can start activities through it.
	 */
	private Context context;
	/**
	 * Each constant's value equals the matching int constant below. The share methods switch on
	 * those ints, since case labels must be compile-time constants.
	 */
	public enum ShareType{
		ShareApp(0),
		ShareSuit(1),
		ShareMessage(2);
		
		public static final int shareAppIntValue = 0;
		public static final int shareSuitIntValue = 1;
		public static final int shareMessageIntValue = 2;
		
		private int value;
		
		ShareType(int value){
			this.value = value;
		}
		
		public int getIntType(){
			return value;
		}
	};
	
	private ShareType shareType;
	/**
	 * For ShareMessage this field is the message text; for ShareSuit, weiboShare treats it as an
	 * image file path.
	 */
	private String shareText;
	
	public ShareDialog(Context context, boolean cancelable,
			OnCancelListener cancelListener,ShareType type) {
		super(context, cancelable, cancelListener);
		this.context = context;
		this.shareType = type;
	}

	public ShareDialog(Context context, int theme,ShareType type) {		
		super(context, theme);
		this.context = context;
		this.shareType = type;
	}

	public ShareDialog(Context context,ShareType type) {
		super(context, R.style.share_dialog);
		this.context = context;
		this.shareType = type;
	}

	public ShareDialog(Context context, ShareType type, String text){
		super(context, R.style.share_dialog);
		this.shareText = text;
		this.context = context;
		this.shareType = type;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LayoutInflater inflater = getLayoutInflater();
		// Inflating with no parent and then setting explicit WRAP_CONTENT params keeps the dialog
		// sized to its content.
		View dialogView = inflater.inflate(R.layout.share_dialog, null);
		setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		Button shareSmsBtn = (Button) dialogView.findViewById(R.id.btnShareSms);
		Button shareWeiBoBtn = (Button) dialogView
				.findViewById(R.id.btnShareWeibo);
		Button shareEmailBtn = (Button) dialogView.findViewById(R.id.btnShareMail);

		shareSmsBtn.setOnClickListener(new SmsShareDialogClickListener(this));

		shareWeiBoBtn.setOnClickListener(new WeiboShareDialogClickListener(this));
		
		shareEmailBtn
				.setOnClickListener(new MailShareDialogClickListener(this));
	}

	/**
	 * 执行发送邮件的动作
	 * 
	 * @param subject
	 *            邮件标题
	 * @param body
	 *            邮件内容
	 */
	private void sendEmail(String subject, String body) {
		Intent send = new Intent("android.intent.action.SEND");
		// An empty recipient list leaves the address for the user to fill in.
		String[] toUsers = new String[] {};
		send.setType("plain/text");
		// 设置邮件默认地址
		send.putExtra(Intent.EXTRA_EMAIL, toUsers);
		// 给邮件设置标题
		send.putExtra(Intent.EXTRA_SUBJECT, subject);
		// 给邮件设置内容
		send.putExtra(Intent.EXTRA_TEXT, body);
		// 以系统特定的字符串标题来显示该Email
		context.startActivity(Intent.createChooser(send, "请选择邮件发送软件"));
	}
	
	public void smsShare(){
		int shareType = this.shareType.getIntType();
		String smsText = "";
		switch(shareType){
		// ShareApp and ShareSuit fall through to the same promotional text.
		case ShareType.shareAppIntValue:
		case ShareType.shareSuitIntValue:
			smsText = "刚下载了一个看天气推荐搭配美图的手机软件，"
				+ "挺实用，里面好多美女帅哥哦~快跟我一起用吧！"
				+ "衣度下载地址：http://short.example/sms";
			break;
		case ShareType.shareMessageIntValue:
			// Appends the download link to the caller's text.
			smsText = this.shareText + " 衣度下载地址：http://short.example/sms";			
			break;
		}

		// An smsto URI with no number opens messaging with the recipient blank and the text
		// prefilled from sms_body.
		Uri smsUri = android.net.Uri.parse("smsto:");
		Intent intent = new Intent(Intent.ACTION_SENDTO, smsUri);
		intent.putExtra("sms_body", smsText);
		context.startActivity(intent);
	}
	
	public void weiboShare(){
		int shareType = this.shareType.getIntType();
		Bundle bundle = new Bundle();
		String shareText = "";
		switch(shareType){
		case ShareType.shareAppIntValue:
			// Only this case puts the shareType key into the bundle.
			bundle.putInt("com.alrinor.Sinaweibo.shareType", 1);
			shareText = "明天天气怎么样？应该穿什么衣服？怎样搭配才好看？" +
					"同城搭配达人有什么活动？想购买达人搭配的服装？ " +
					"手机“衣度”每天为你解决这些烦恼，一款超实用的 " +
					"“气温搭配手册”。衣度下载地址：http://mobile.example/yidu/index.html?ref=100";
			
			// The promo image is read from the app folder on external storage. If it is absent, it
			// is decoded from the bundled asset and written there, so the path added below names
			// that saved copy.
			Bitmap imgFile = ImgInOutUtil.readImgFile(Environment.getExternalStorageDirectory().getAbsolutePath()+"/alrinor_app/img", "app_describe_new.jpg");
			if(imgFile == null){
				Bitmap abitmap = ImgInOutUtil.createBitmapByStream("app_describe_new.jpg", this.getClass().getResourceAsStream("/assets/app_describe_new.jpg"));
				String filePath = Environment.getExternalStorageDirectory().getAbsoluteFile().toString() + "/alrinor_app/img";
				ImgInOutUtil.saveImgdatatoFile(abitmap,filePath, "app_describe_new.jpg");
			}
			bundle.putString("com.weibo.android.pic.uri", Environment.getExternalStorageDirectory().getAbsoluteFile().toString() + "/alrinor_app/img/app_describe_new.jpg");
			break;
		case ShareType.shareSuitIntValue:
			// The two texts chosen by the stored flag differ only in the number of tildes.
			if(AlrinorPreferences.getSinaShareFlg(context))
				shareText = "我在@示例账号 看到了这套搭配，" +
						"觉得挺不错，给点意见呗~~！" +
						"图片来自:衣度手机客户端(知天气看搭配)" +
						"http://mobile.example/yidu/index.html?ref=100";
			else
				shareText = "我在@示例账号 看到了这套搭配，" +
						"觉得挺不错，给点意见呗~！" +
						"图片来自:衣度手机客户端(知天气看搭配)" +
						"http://mobile.example/yidu/index.html?ref=100";
			// For this type the text field holds an image path. The picture is attached only if
			// that file exists; otherwise the post carries text alone.
			String filePath = this.shareText;
			File file = new File(filePath);
			if(file.exists())
				bundle.putString("com.weibo.android.pic.uri", filePath);
			break;
		case ShareType.shareMessageIntValue:
			shareText = this.shareText + "  http://mobile.example/yidu/index.html?ref=100";
			break;
		}
		// Every case sets the content key, but only the first two can set the picture key.
		bundle.putString("com.weibo.android.content", shareText);
		// The bundle's keys reach MyShareActivity as its intent extras.
		Intent intent = new Intent(context, MyShareActivity.class);
		intent.putExtras(bundle);
		Logger.d("share", "weiboShare mTextParam=" + this.shareText);
		context.startActivity(intent);	
	}
	
	public void mailShare(){
		int shareType = this.shareType.getIntType();
		String shareMailText = "";
		switch(shareType){
		case ShareType.shareAppIntValue:
		case ShareType.shareSuitIntValue:
			// The body uses <br/> tags to mark its line breaks.
			shareMailText = "明天天气怎么样？应该穿什么衣服？怎样搭配才好看？"+
					"同城搭配达人有什么活动？想购买达人搭配的服装？手机“衣度”每天为你解决这些烦恼，一款超实用的“气温搭配手册”。" +
					"<br/> 衣度下载地址：http://short.example/mail  <br/>" +
					"<br/>【特色功能】<br/> 1、全国各地天气预报；<br/>" +
					"2、各地穿衣指数温馨提示；<br/>3、穿衣搭配智能推荐；<br/>" +
					"4、时尚达人搭配图库；<br/>5、查看搭配商品详情；<br/>6、指尖轻松购买搭配商品。" +
					"<br/><br/>【联系方式 】<br/>欢迎提出宝贵意见和建议，期待您的参与。<br/>" +
					"您可以通过以下方式联系我们：<br/>微博：http://social.example/brand <br/>" +
					"主页：http://mobile.example/yidu/index.html?ref=400 <br/>" +
					"邮箱：contact@mobile.example <br/>";
			break;
		case ShareType.shareMessageIntValue:
			shareMailText = this.shareText + "  衣度下载地址：http://short.example/mail";			
			break;
		}
		
		// The subject is left empty; only the body differs by share type.
		this.sendEmail("", shareMailText);
	}

}

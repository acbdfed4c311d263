/*
 * Shows one message in a dialog, reusing a single shared dialog object for each base context.
 * Callers get it through getInstance, which binds the message and type on every call. They then
 * call show, which inflates the layout, fills in the time and content text, and wires the two
 * buttons to listeners that are given this dialog. Those listeners read the bound message and type
 * back through the static getMessage and getType accessors.
 */
package alrinor.goodstar.view;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import unnamed.DialogDismissClickListener;
import unnamed.DeleteMessageClickListener;

import alrinor.goodstar.R;
import alrinor.goodstar.dataclass.Message;

public class AlrinorDialog extends Dialog {
	private static volatile AlrinorDialog instance = null;
	
	private TextView updateTimeView;
	private TextView titleView;
	private TextView contentView;
	private Button cancelButton;
	private Button okButton;
	
	private int type;
	private Message message;
	
	
	private AlrinorDialog(Context context, int theme) {
		super(context, theme);
	}

	public static AlrinorDialog getInstance(Context context, int theme, Message msg, int _type) {
		// Compares the base context behind the stored dialog's context wrapper with the caller's
		// context, so a call from a different context builds a fresh dialog. The repeated check
		// inside the lock keeps two threads from both replacing it.
		if(instance == null || ((ContextWrapper) instance.getContext()).getBaseContext() != context){
			synchronized(AlrinorDialog.class){
				if(instance == null || ((ContextWrapper) instance.getContext()).getBaseContext() != context){
					instance = new AlrinorDialog(context, theme);
				}
			}
		}
		
		// Message and type are overwritten even when the existing instance is reused, so the
		// latest getInstance call decides what the next show displays and what the button
		// listeners read.
		instance.message = msg;
		instance.type = _type;
		
		return instance;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vanclmessage_detaildialog);
		
		updateTimeView = (TextView) findViewById(R.id.vanclmessage_detaildialog_updateTime);
		titleView = (TextView) findViewById(R.id.vanclmessage_detaildialog_title);
		contentView = (TextView) findViewById(R.id.vanclmessage_detaildialog_content);
		okButton = (Button) findViewById(R.id.vanclmessage_detaildialog_okBtn);
		cancelButton = (Button) findViewById(R.id.vanclmessage_detaildialog_cancelBtn);
	}
	
	@Override
	public void show() {
		// create runs onCreate only the first time, and onCreate fills the view fields. The dialog
		// is displayed only when those lookups found their views.
		create();
		if(updateTimeView != null && contentView != null && cancelButton != null  && okButton != null ){
			updateTimeView.setText(message.getUpdatetime());
			contentView.setText(message.getContent());
			
			cancelButton.setOnClickListener(new DialogDismissClickListener(this));
			okButton.setOnClickListener(new DeleteMessageClickListener(this));
			super.show();
		}
	}
	
	
	public static Message getMessage(AlrinorDialog dialog)
	{
		return dialog.message;
	}
	public static int getType(AlrinorDialog dialog)
	{
		return dialog.type;
	}
}

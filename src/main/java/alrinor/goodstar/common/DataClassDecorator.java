/*
 * Runs the data class's net request and turns the JSON envelope into fields of that class. Any
 * failure, from a missing head to an unparsable reply, returns false, with returnHead left as
 * whatever was read.
 */
package alrinor.goodstar.common;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import alrinor.goodstar.Alrinor;
import alrinor.goodstar.receiver.UpdateReceiver;

/**
 * Loads a data class through its own net strategy from a reply {"head":{...},"body":{...}}: the
 * body's @Expose fields fill a new object that is copied into the given one, the head goes to
 * returnHead, and an offered newer client is broadcast.
 */
public class DataClassDecorator<T extends DataClass> {
	private static final String tag = DataClassDecorator.class.getSimpleName();
	private T dataClass;
	public NewReturnHead returnHead;

	public DataClassDecorator(T dataClass) {
		this.dataClass = dataClass;
	}

	public boolean getDataClassFromNet(DataClass.NetParams params) {
		return getDataClassFromNet(params, null);
	}

	public boolean getDataClassFromNet(DataClass.NetParams params, Context context) {
		dataClass.setDefaultNetStrategy();
		dataClass.initNetStrategyParams(params);
		String reply = dataClass.netStrategy.getNetReturn();
		// Cleared first, so a failure before the head is read leaves it null.
		returnHead = null;
		try {
			JsonObject envelope = JsonParser.parseString(reply).getAsJsonObject();
			returnHead = new Gson().fromJson(envelope.get("head"), NewReturnHead.class);
			if (returnHead == null) {
				return false;
			}
			// The update broadcast is sent before the success check, so even a failed reply can
			// announce a newer client; without a context nothing is sent.
			if (context != null && !returnHead.isAppNewest()) {
				Intent intent = new Intent(Alrinor.UPDATE_ACTION);
				intent.putExtra(UpdateReceiver.KEY_UPDATE_HEAD, returnHead);
				context.sendBroadcast(intent);
			}
			if (!returnHead.isSuccessByCode()) {
				return false;
			}
			// A missing or null body parses as an empty object, so the new object keeps its
			// default field values.
			JsonElement body = envelope.has("body") && !envelope.get("body").isJsonNull() ? envelope.get("body") : new JsonObject();
			Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
			return dataClass.copy(gson.fromJson(body, dataClass.getClass()));
		} catch (Exception e) {
			Logger.e(tag, "unusable reply: " + e);
			return false;
		}
	}

	public boolean commit(Context context, DataClass.NetParams params) {
		return getDataClassFromNet(params, context);
	}
}

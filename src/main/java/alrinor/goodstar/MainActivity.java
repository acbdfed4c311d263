/*
 * An activity that only runs the base onCreate and sets no content view.
 */
package alrinor.goodstar;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}

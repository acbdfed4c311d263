/*
 * Gson-mapped model data. toString yields a fixed label when modelName is null; otherwise it gives
 * the name, adding " ( 170cm/50kg )" only when height and weight both exist.
 */
package alrinor.goodstar.dataclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Model {
	
	@Expose @SerializedName("modelName") public String modelName;
	@Expose @SerializedName("height") public String height;
	@Expose @SerializedName("weight") public String weight;
	
	@Override
	public String toString() {
		return modelName==null ? "星品达人" 
				: modelName + ((height!=null && weight!=null) ? " ( "+height+"cm/"+weight+"kg )":"");
	}
}

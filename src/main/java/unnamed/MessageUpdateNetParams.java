/*
 * Supplies the request parameters for a paged message update: page number, search key, and the
 * current city and region ids from preferences.
 */
package unnamed;

import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.common.DataClass;
import alrinor.goodstar.service.MessageService;

public class MessageUpdateNetParams extends DataClass.NetParams {
    final MessageService.MessageUpdateTask task;
    final Integer pageNumber;
    final String searchKey;

    public MessageUpdateNetParams(MessageService.MessageUpdateTask messageUpdateTask, Integer pageNumber, String searchKey) {
        this.task = messageUpdateTask;
        this.pageNumber = pageNumber;
        this.searchKey = searchKey;
    }

    @Override
    public String[] getNetParams() {
        // Order is page, key, city id, region id. A null page becomes the text "null" through
        // string concatenation, while a null search key is passed as null. The ids are read from
        // preferences when this is called, not when the object is built.
        return new String[]{
                pageNumber + "",
                searchKey,
                AlrinorPreferences.getCurrentCityId(task.service.getApplicationContext()),
                AlrinorPreferences.getCurrentRegionId(task.service.getApplicationContext()),
        };
    }
}

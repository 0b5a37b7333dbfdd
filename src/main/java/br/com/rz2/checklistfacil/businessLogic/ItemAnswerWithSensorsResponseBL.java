/*
 * Wraps the local repository for item answers that come with sensor data, and offers two static
 * helpers that clear parts of a stored answer. Both helpers find the item response by checklist
 * response and item, then the sensor answer by that item response's id. If either lookup finds
 * nothing they do nothing, and any exception is printed and swallowed, so callers get no error.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.ItemAnswerWithSensorsResponse;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.repository.local.ItemAnswerWithSensorsResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;

import java.util.List;

public class ItemAnswerWithSensorsResponseBL extends BusinessLogic {

    public ItemAnswerWithSensorsResponseBL(ItemAnswerWithSensorsResponseLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public ItemAnswerWithSensorsResponseLocalRepository getLocalRepository() {
        return (ItemAnswerWithSensorsResponseLocalRepository) localRepository;
    }

    public void createOrUpdate(ItemAnswerWithSensorsResponse answer) throws java.sql.SQLException {
        getLocalRepository().createOrUpdate(answer);
    }

    /**
     * The argument goes to the repository query by checklist response id, so callers pass a
     * checklist response id, not an item response id.
     */
    public List<ItemAnswerWithSensorsResponse> getAllCheckedByItemResponseId(int checklistResponseId) throws java.sql.SQLException {
        return getLocalRepository().getAllCheckedByChecklistResponseId(checklistResponseId);
    }

    public ItemAnswerWithSensorsResponse getByItemResponseId(int itemResponseId) throws java.sql.SQLException {
        return getLocalRepository().getByItemResponseId(itemResponseId);
    }

    /**
     * Resets the chosen device and its unit (ids to 0, names to null) and the response, keeps the
     * record itself, and saves it back through createOrUpdate.
     */
    public static void cleanDeviceResponse(int checklistResponseId, int itemId) {
        try {
            final ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
            final ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(checklistResponseId, itemId);

            if (itemResponse != null) {
                final ItemAnswerWithSensorsResponseBL itemAnswerWithSensorsResponseBL = new ItemAnswerWithSensorsResponseBL(new ItemAnswerWithSensorsResponseLocalRepository());
                final ItemAnswerWithSensorsResponse itemAnswerWithSensorsResponse = itemAnswerWithSensorsResponseBL.getByItemResponseId(itemResponse.getId());

                // No sensor answer stored for this item response means there is nothing to clear.
                if (itemAnswerWithSensorsResponse != null) {
                    itemAnswerWithSensorsResponse.setSensorDeviceId(0);
                    itemAnswerWithSensorsResponse.setSensorDeviceName(null);

                    itemAnswerWithSensorsResponse.setSensorDeviceUnitId(0);
                    itemAnswerWithSensorsResponse.setSensorDeviceUnitName(null);

                    itemAnswerWithSensorsResponse.setResponse(null);

                    itemAnswerWithSensorsResponseBL.createOrUpdate(itemAnswerWithSensorsResponse);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears only the unit and the response, so the chosen sensor device stays selected while the
     * rest of the answer is reset.
     */
    public static void cleanSensorResponse(int checklistResponseId, int itemId) {
        try {
            final ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
            final ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(checklistResponseId, itemId);

            if (itemResponse != null) {
                final ItemAnswerWithSensorsResponseBL itemAnswerWithSensorsResponseBL = new ItemAnswerWithSensorsResponseBL(new ItemAnswerWithSensorsResponseLocalRepository());
                final ItemAnswerWithSensorsResponse itemAnswerWithSensorsResponse = itemAnswerWithSensorsResponseBL.getByItemResponseId(itemResponse.getId());

                if (itemAnswerWithSensorsResponse != null) {
                    itemAnswerWithSensorsResponse.setSensorDeviceUnitId(0);
                    itemAnswerWithSensorsResponse.setSensorDeviceUnitName(null);
                    itemAnswerWithSensorsResponse.setResponse(null);

                    // The cleared answer is written back through createOrUpdate, the same path as
                    // a normal save.
                    itemAnswerWithSensorsResponseBL.createOrUpdate(itemAnswerWithSensorsResponse);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

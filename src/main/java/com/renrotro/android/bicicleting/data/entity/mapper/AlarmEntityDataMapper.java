/*
 * Converts stored RealmAlarm records into domain Alarm objects. Scalar fields are copied directly,
 * and the RealmInteger wrappers for days and pending intents are unwrapped into plain Integer
 * lists. The attached station is converted by the supplied StationEntityDataMapper, so the two
 * mappers must be wired together.
 */
package com.renrotro.android.bicicleting.data.entity.mapper;

import com.renrotro.android.bicicleting.data.entity.RealmAlarm;
import com.renrotro.android.bicicleting.data.entity.RealmInteger;
import com.renrotro.android.bicicleting.domain.Alarm;

import java.util.ArrayList;
import java.util.List;

public class AlarmEntityDataMapper {
    private final StationEntityDataMapper stationDataMapper;

    public AlarmEntityDataMapper(StationEntityDataMapper stationDataMapper) {
        this.stationDataMapper = stationDataMapper;
    }

    /**
     * A null input list gives an empty list rather than null. Each element goes through the
     * single-record overload, in input order.
     */
    public List<Alarm> transform(List<RealmAlarm> listApi) {
        List<Alarm> list = new ArrayList<>();
        if (listApi != null) {
            for (RealmAlarm alarm : listApi) {
                list.add(transform(alarm));
            }
        }
        return list;
    }

    /**
     * A null record still produces a new Alarm with default fields, so callers never receive null
     * from this method.
     */
    public Alarm transform(RealmAlarm realmAlarm) {
        Alarm alarm = new Alarm();
        if (realmAlarm != null) {
            alarm.setId(realmAlarm.getIdAlarm());
            alarm.setEnabled(realmAlarm.isEnabled());
            alarm.setHour(realmAlarm.getHour());
            alarm.setMinute(realmAlarm.getMinute());

            // Values are copied into a new list, so the Alarm does not hold the Realm-managed
            // collection itself.
            List<Integer> listDays = new ArrayList<>();
            for (RealmInteger integer : realmAlarm.getDays())
                listDays.add(integer.getValue());
            alarm.setDays(listDays);


            List<Integer> listPendings = new ArrayList<>();
            for (RealmInteger integer : realmAlarm.getPendingIntents())
                listPendings.add(integer.getValue());
            alarm.setPendingIntents(listPendings);



            alarm.setStation(stationDataMapper.transform(realmAlarm.getStation()));
        }
        return alarm;
    }


}

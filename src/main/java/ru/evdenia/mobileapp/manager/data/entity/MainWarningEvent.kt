package ru.evdenia.mobileapp.manager.data.entity

import java.util.Date

/**
 * Унифицированный класс для отображения предупреждений во вкладке Карты
 */

class MainWarningEvent(
    eventType: EventType,
    idMainEvent: String,
    idCont: String,
    idEntity: String,
    mainEventDate: Date,
    /** идентификатор предупреждения */
    var idWarning: String? = null,
    /** номер карты */
    var cardNum: String? = null,
    /** код предупреждения */
    var warningType: Int = 0,
    /** текст предупреждения */
    var warningText: String? = null,

    /** идентификатор операции */
    var idTrans: String? = null,
    /** дата и время операции */
    var transDate: Date? = null,
    /** сумма операции с ндс */
    var summ: String? = null,
    /** валюта операции */
    var summUnitName: String? = null,
    /** количество услуг в операции */
    var amount: String? = null,
    /** идентификатор водителя/владельца карты */
    var idEmployee: String? = null,
    /** ФИО водителя */
    var employeeName: String? = null,
    /** идентификатор привязки карты к автомобилю */
    var idCar: String? = null,
    /** номер карты, которым воспользовались для оплаты услуги на чеке */
    var carNum: String? = null,
    /** номер автомобиля */
    var carNumber: String? = null,
    /** регион регистрации автомобиля */
    var carRegion: String? = null,
    /** модель автомобиля */
    var carModel: String? = null,
    /** идентификатор услуги/номенклатуры */
    var idService: String? = null,
    /** полное наименование услуги / номенклатуры */
    var serviceLongName: String? = null,
    /** краткое наименование услуги / номенклатуры */
    var serviceShortName: String? = null,
    /** единицы измерения */
    var serviceUnitName: String? = null,
    /** наименование точки обслуживания */
    var posName: String? = null,
    /** город, в котором расположена точка обслуживания */
    var posTown: String? = null,
    /** марка точки обслуживания */
    var posBrand: String? = null

) : MainEvent(
    eventType,
    idMainEvent,
    idCont,
    idEntity,
    mainEventDate
)

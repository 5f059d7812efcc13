/*
 * Instruction document URLs that MoreInformationFragment opens from its about-app item, chosen by
 * user role.
 */
@file:JvmName("MoreInformationFragmentKt")

package ru.evdenia.mobileapp.features.home_ui.common.fragment

const val PPR_HELP_MANAGER =
    "https://docs.fuelcard.example/api/v1/data/instruction_manager.pdf"
const val PPR_HELP_EMPLOYEE =
    "https://docs.fuelcard.example/api/v1/data/instruction_employee.pdf"

/*
 * Declares integer codes for the supply-contracts and purchase-orders modules, exposed to Java
 * under the class name ModulesApiModelKt.
 */
@file:JvmName("ModulesApiModelKt")

package br.com.rz2.checklistfacil.data_remote.networking.sessions

const val MODULE_SUPPLY_CONTRACTS: Int = 4
const val MODULE_PURCHASE_ORDERS: Int = 5

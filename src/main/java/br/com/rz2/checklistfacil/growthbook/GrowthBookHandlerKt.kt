/*
 * Feature-flag API host and its debug and production client keys, exposed to Java through the
 * class GrowthBookHandlerKt.
 */
@file:JvmName("GrowthBookHandlerKt")

package br.com.rz2.checklistfacil.growthbook

const val GROWTH_BOOK_API_HOST = "https://gb-proxy.example/"

const val GROWTH_BOOK_CLIENT_DEBUG_KEY = "YOUR_GROWTHBOOK_DEBUG_CLIENT_KEY"

const val GROWTH_BOOK_CLIENT_PROD_KEY = "YOUR_GROWTHBOOK_PROD_CLIENT_KEY"

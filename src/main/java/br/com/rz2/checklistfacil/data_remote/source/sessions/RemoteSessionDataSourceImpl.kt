/*
 * Declares an empty session data source whose constructor is visible only inside the module.
 */
package br.com.rz2.checklistfacil.data_remote.source.sessions

class RemoteSessionDataSourceImpl internal constructor()

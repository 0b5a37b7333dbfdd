/*
 * Declares the remote session source as an interface with no members.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.remote.sessions

interface RemoteSessionDataSource

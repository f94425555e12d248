/*
 * Builds a graph of instance sources around an application context and closes its local store on
 * close. The constructor creates them in dependency order: a fixed context source, setup and
 * indexed sources, the composite store source, then the bindings and continuation that feed
 * quizForKeyStore. Each exposed source is wrapped by CachedSource, and closing the repository
 * closes the LocalStore taken from subtopics.
 */
package app.storage

import android.content.Context

import bindings.ContextBinding
import bindings.LinkedBinding
import bindings.StoreBinding

import com.selvidor.app.feature.planner.PlannerComponents

import common.ComposeUtils

import config.Defaults

import indexed.IndexedSource

import inject.InstanceSource

import setup.SetupFactory

import sources.CachedSource
import sources.FixedSource

import store.LocalStore

import uinode.FetchForKeyContinuation

import values.PackedValues

import java.io.Closeable

class AppRepository(context: Context?) : Closeable {
    /**
     * Declared before the init block, so it is already set when the constructor passes it into the
     * composite sources.
     */
    var baseProvider: InstanceSource = CachedSource.wrap(PlannerComponents.sourceFactory)
    var dbHelper: FixedSource
    var contextProvider: InstanceSource
    var failedItems: SetupFactory
    var subtopics: InstanceSource
    var quizForKeyStore: InstanceSource

    init {
        if (context == null) {
            throw NullPointerException("instance cannot be null")
        }
        val contextFactory = FixedSource(context)
        // dbHelper is the same FixedSource as contextFactory; later steps use either name for it.
        dbHelper = contextFactory
        val defaultSource = ComposeUtils.defaultSource
        val pairedSource = Defaults.pairedSource
        val contextSetup = SetupFactory(contextFactory, defaultSource, pairedSource, 0)
        contextProvider = CachedSource.wrap(ContextBinding(contextFactory, contextSetup))
        failedItems = SetupFactory(dbHelper, Defaults.schemaSource, PackedValues.nameSource, 1)
        val indexedProvider = CachedSource.wrap(IndexedSource(dbHelper, 1))
        // This source also backs closeSession().
        val storeProvider = CachedSource.wrap(
            CompositeFactory(defaultSource, pairedSource, merged.i_2.k_3, failedItems, indexedProvider, 2)
        )
        // subtopics holds this one store source, which is also passed several times into the
        // bindings and continuation below.
        subtopics = storeProvider
        val defaultIndexed = IndexedSource(defaultSource, 0)
        val storeBinding = StoreBinding(dbHelper, storeProvider, defaultIndexed)
        val linked = CompositeFactory(baseProvider, contextProvider, storeBinding, storeProvider, storeProvider, 1)
        val continuation = FetchForKeyContinuation(
            dbHelper, contextProvider, storeProvider, storeBinding, baseProvider, storeProvider, storeProvider
        )
        val linkedBinding = LinkedBinding(baseProvider, storeProvider, storeBinding, storeProvider)
        quizForKeyStore = CachedSource.wrap(
            CompositeFactory(defaultSource, pairedSource, linked, continuation, linkedBinding, 0)
        )
    }

    /**
     * Casts whatever subtopics returns to LocalStore; any other type throws ClassCastException.
     */
    fun closeSession() = (subtopics.get() as LocalStore).close()
    override fun close() = closeSession()
}

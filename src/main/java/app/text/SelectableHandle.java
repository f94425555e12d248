/*
 * Gives one selectable a non-zero id drawn from a shared repository counter, builds its modifier
 * once at construction, and registers it with that repository or removes it. subscribe puts a new
 * provider under the id in the repository's map and list and keeps it in subscribed;
 * clearSubscription and unsubscribe act only on that stored provider, so they have an effect only
 * after a successful subscribe. A second subscribe without an unsubscribe in between throws,
 * because the id is already in the map.
 */
package app.text;

import app.interaction.AnnotationRepository;

import app.interaction.GoogleCredentialProvider;

import app.planner.content.ReviewState;

import app.ui.CachedPage;

import app.ui.MutableHolder;

import com.selvidor.app.feature.planner.PlannerComposables;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import app.modifier.Modifier;

import app.modifier.ModifierDefaults;

public final class SelectableHandle implements ReviewState {
    public final AnnotationRepository selectableManager;
    public final long seed;
    public final long selectableId;
    public GoogleCredentialProvider subscribed;
    public LayoutState selection;
    public final Modifier selectionFlow;

    public SelectableHandle(AnnotationRepository annotationRepository, long seed) {
        LayoutState layoutState = LayoutState.EMPTY;
        this.selectableManager = annotationRepository;
        this.seed = seed;
        this.selection = layoutState;
        // Zero is not a valid id, so it is skipped
        AtomicLong idCounter = annotationRepository.idCounter;
        long id;
        // If the counter stands at 0, that value is discarded and the next one taken, so id
        // becomes 1 and the counter is left at 2.
        for (id = idCounter.getAndIncrement(); id == 0L; id = idCounter.getAndIncrement()) {
        }
        this.selectableId = id;
        AnnotationEntity annotationEntity = new AnnotationEntity(this, 0);
        AnnotationEntity annotationEntity2 = new AnnotationEntity(this, 1);
        // The continuation receives the same selectableId, which ties the modifier built below to
        // this handle's id.
        UpdateBookmarkContinuation updateBookmarkContinuation = new UpdateBookmarkContinuation(annotationEntity, annotationRepository, this.selectableId, annotationEntity2);
        DeleteContinuation deleteContinuation = new DeleteContinuation(updateBookmarkContinuation, null);
        Modifier modifierA = CachedPage.create(ModifierDefaults.DEFAULT, updateBookmarkContinuation, deleteContinuation);
        PlannerComposables.checkNotNullParameter(modifierA, "<this>");
        if (annotationRepository != null) {
            modifierA = MutableHolder.wrap(modifierA);
        }
        this.selectionFlow = modifierA;
    }

    @Override // app.planner.content.ReviewState
    public final void clearSubscription() {
        GoogleCredentialProvider googleCredentialProvider = this.subscribed;
        // When nothing is subscribed the call returns without touching the manager, so a repeated
        // call does nothing.
        if (googleCredentialProvider != null) {
            this.selectableManager.unregister(googleCredentialProvider);
            this.subscribed = null;
        }
    }

    @Override // app.planner.content.ReviewState
    public final void subscribe() {
        AnnotationEntity annotationEntity = new AnnotationEntity(this, 2);
        AnnotationEntity annotationEntity2 = new AnnotationEntity(this, 3);
        long id = this.selectableId;
        GoogleCredentialProvider googleCredentialProvider = new GoogleCredentialProvider(id, annotationEntity, annotationEntity2);
        AnnotationRepository manager = this.selectableManager;
        if (id == 0L) {
            throw new IllegalArgumentException("The selectable contains an invalid id: " + id);
        }
        Map selectableMap = manager.selectableMap;
        // A second subscribe with no unsubscribe in between fails here, before anything is stored.
        if (selectableMap.containsKey(id)) {
            throw new IllegalArgumentException("Another selectable with the id: " + googleCredentialProvider + ".selectableId has already subscribed.");
        }
        selectableMap.put(id, googleCredentialProvider);
        manager.selectables.add(googleCredentialProvider);
        manager.sorted = false;
        // subscribed is set only after both checks pass, so a failed subscribe leaves this handle
        // and the manager's map, list and sorted flag unchanged.
        this.subscribed = googleCredentialProvider;
    }

    @Override // app.planner.content.ReviewState
    public final void unsubscribe() {
        GoogleCredentialProvider googleCredentialProvider = this.subscribed;
        // The same steps as clearSubscription: unregister the stored provider, then clear the
        // field.
        if (googleCredentialProvider != null) {
            this.selectableManager.unregister(googleCredentialProvider);
            this.subscribed = null;
        }
    }
}

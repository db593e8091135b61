// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.power.PowerManager (plain replacement, see README).
package com.rwtema.extrautils2.power;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * The GP grid. Per frequency: generation = for each multiplier m among the generators (negative
 * getPower), m.alterTotal(sum of -getPower * m.multiplier(handler's world)); drain = sum of the
 * positive getPower. The frequency is powered when generation >= drain (so a frequency with nothing
 * on it is powered). Recomputed on every ServerTickEvent and, when dirty, inside getPowerFreq.
 * A handler hears powerChanged whenever the state of its frequency differs from what it was last
 * told (so new handlers, and handlers that moved frequency, hear their state at the next recompute).
 * Handlers whose isLoaded() is false are dropped.
 * The loader replaces MinecraftForge.EVENT_BUS on each load: the manager registers on the current bus
 * whenever it is used and sees a new bus; a new bus means a new game, so the old handlers are dropped.
 */
public class PowerManager {
    public static final PowerManager instance = new PowerManager();

    private final Set<IPower> handlers = new LinkedHashSet<>();
    private final Map<IPower, Boolean> told = new IdentityHashMap<>();
    private final Map<Integer, PowerFreq> freqs = new HashMap<>();
    private boolean dirty = true;
    private EventBus bus;
    private boolean computing;

    private void checkBus() {
        EventBus current = MinecraftForge.EVENT_BUS;
        if (current != null && current != bus) {
            if (bus != null) {
                handlers.clear();
                told.clear();
                freqs.clear();
            }
            bus = current;
            current.register(this);
            dirty = true;
        }
    }

    public void addPowerHandler(IPower power) {
        checkBus();
        handlers.add(power);
        dirty = true;
    }

    public void removePowerHandler(IPower power) {
        if (handlers.remove(power)) dirty = true;
        told.remove(power);
    }

    public void markDirty(IPower power) {
        dirty = true;
    }

    public PowerFreq getPowerFreq(int frequency) {
        checkBus();
        if (dirty) recompute();
        PowerFreq f = freqs.get(frequency);
        return f != null ? f : new PowerFreq(frequency);
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        recompute();
    }

    public void recompute() {
        if (computing) return;
        computing = true;
        try {
            doRecompute();
        } finally {
            computing = false;
        }
    }

    private void doRecompute() {
        dirty = false;
        handlers.removeIf(h -> !h.isLoaded());
        told.keySet().retainAll(handlers);
        Map<Integer, PowerFreq> next = new HashMap<>();
        Map<Integer, Map<IWorldPowerMultiplier, Float>> gen = new HashMap<>();
        List<IPower> list = new ArrayList<>(handlers);
        Map<IPower, Integer> freqOf = new IdentityHashMap<>();
        for (IPower h : list) {
            int f = h.frequency();
            freqOf.put(h, f);
            PowerFreq pf = next.computeIfAbsent(f, PowerFreq::new);
            pf.members.add(h);
            float p = h.getPower();
            if (p > 0) {
                pf.drain += p;
            } else if (p < 0) {
                IWorldPowerMultiplier m = h.getMultiplier() != null ? h.getMultiplier() : IWorldPowerMultiplier.CONSTANT;
                gen.computeIfAbsent(f, k -> new LinkedHashMap<>()).merge(m, -p * m.multiplier(h.world()), Float::sum);
            }
        }
        for (Map.Entry<Integer, Map<IWorldPowerMultiplier, Float>> e : gen.entrySet())
            for (Map.Entry<IWorldPowerMultiplier, Float> g : e.getValue().entrySet())
                next.get(e.getKey()).generation += g.getKey().alterTotal(g.getValue());
        freqs.clear();
        freqs.putAll(next);
        for (IPower h : list) {
            boolean powered = next.get(freqOf.get(h)).isPowered();
            Boolean was = told.put(h, powered);
            if (was == null || was != powered) h.powerChanged(powered);
        }
    }

    public static class PowerFreq {
        public final int frequency;
        public float generation;
        public float drain;
        public final List<IPower> members = new ArrayList<>();

        public PowerFreq(int frequency) {
            this.frequency = frequency;
        }

        public boolean isPowered() {
            return generation >= drain;
        }

        public float getGeneration() {
            return generation;
        }

        public float getDrain() {
            return drain;
        }
    }
}

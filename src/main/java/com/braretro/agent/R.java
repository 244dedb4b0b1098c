package com.braretro.agent;

public final class R
{

    private R()
    {
    }

}

#!/usr/bin/env python3
"""Writes the love compatibility texts that CompatibilityCallback reads from src/main/assets:
compatibility/<a>-<b>.txt (English: the Trust, Emotions, Values and Summary sections, and the two
headings that end Trust and Values) and compatibility_hans|hant/<code><code>.txt (Chinese: 解析：
up to 注意事项：/註意事項：). Each text follows from the two signs' elements, qualities and rulers.
Run from the project folder: python3 tools/compatibility_assets.py"""
import os

SIGNS = ["Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius",
         "Capricorn", "Aquarius", "Pisces"]
HANS = "白羊 金牛 双子 巨蟹 狮子 处女 天秤 天蝎 射手 摩羯 水瓶 双鱼".split()
HANT = "白羊 金牛 雙子 巨蟹 獅子 處女 天秤 天蠍 射手 摩羯 水瓶 雙魚".split()
ELEMENTS = ["fire", "earth", "air", "water"]
QUALITIES = ["cardinal", "fixed", "mutable"]
RULERS = ["Mars", "Venus", "Mercury", "the Moon", "the Sun", "Mercury", "Venus", "Pluto", "Jupiter",
          "Saturn", "Uranus", "Neptune"]


def kin(a, b):
    """Signs of one element, or fire with air and earth with water, feed each other."""
    x, y = a % 4, b % 4
    return x == y or x + y in (2, 4)


def english(a, b):
    pa, pb = SIGNS[a], SIGNS[b]
    ea, eb = ELEMENTS[a % 4], ELEMENTS[b % 4]
    qa, qb = QUALITIES[a % 3], QUALITIES[b % 3]
    ease = "come easily" if kin(a, b) else "take patience"
    return "\n".join([
        "<h2>Trust</h2>",
        f"<p>{pa} is a {qa} sign and {pb} a {qb} one: " + (
            "they move at one pace and trust grows fast.</p>" if qa == qb
            else "one leads where the other holds, and trust grows as each learns the other's pace.</p>"),
        "<h2>Communication and intellect</h2>",
        "<h2>Emotions</h2>",
        f"<p>The {ea} of {pa} and the {eb} of {pb} " + (
            "warm each other.</p>" if kin(a, b) else "need care, or one dims the other.</p>"),
        "<h2>Values</h2>",
        f"<p>{pa} is ruled by {RULERS[a]}, {pb} by {RULERS[b]}: "
        + ("they want the same things.</p>" if RULERS[a] == RULERS[b] or a == b
           else "what each holds dear is worth explaining.</p>"),
        "<h2>Shared Activities</h2>",
        "<h2>Summary</h2>",
        f"<p>For {pa} and {pb} closeness and harmony {ease}.</p>",
    ]) + "\n"


# Per script: sign names, element names, the notes heading, and the phrases of one text.
HANS = dict(names=HANS, elements="火土风水", notes="注意事项：", of="{}座属{}象",
            good=("相生相合，相处自然。", "多倾听对方。"), hard=("性情不同，需要耐心磨合。", "遇到分歧时先冷静，再沟通。"))
HANT = dict(names=HANT, elements="火土風水", notes="註意事項：", of="{}座屬{}象",
            good=("相生相合，相處自然。", "多傾聽對方。"), hard=("性情不同，需要耐心磨合。", "遇到分歧時先冷靜，再溝通。"))


def chinese(a, b, s):
    text, tip = s["good"] if kin(a, b) else s["hard"]
    of_a = s["of"].format(s["names"][a], s["elements"][a % 4])
    of_b = s["of"].format(s["names"][b], s["elements"][b % 4])
    return f"解析：{of_a}，{of_b}，{text}\n{s['notes']}{tip}\n"


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as out:
        out.write(text)


root = "src/main/assets"
for a in range(12):
    for b in range(12):
        code = "abcdefghijkl"[a] + "abcdefghijkl"[b]
        write(f"{root}/compatibility/{SIGNS[a].lower()}-{SIGNS[b].lower()}.txt", english(a, b))
        write(f"{root}/compatibility_hans/{code}.txt", chinese(a, b, HANS))
        write(f"{root}/compatibility_hant/{code}.txt", chinese(a, b, HANT))

#!/usr/bin/env python3
"""Writes values/public.xml and values/ids.xml into OUT so that aapt gives every resource
that exists under RES the id that the app's R.java names (R.java stays the app's R).
Usage: public_ids.py R.java RES OUT"""
import os, re, sys

r_java, res, out = sys.argv[1:4]
ids, cls = {}, None
for line in open(r_java, encoding='utf-8'):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        cls = m.group(1)
        continue
    m = re.match(r'\s*public static final int (\w+)=(0x7f[0-9a-f]{6});', line)
    if m and cls != 'styleable':
        ids[(cls, m.group(1))] = m.group(2)

VALUE_TYPES = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
               'integer': 'integer', 'bool': 'bool', 'array': 'array', 'string-array': 'array',
               'integer-array': 'array', 'plurals': 'plurals', 'drawable': 'drawable'}
defined = set()
for d in sorted(os.listdir(res)):
    kind = d.split('-')[0]
    for f in sorted(os.listdir(os.path.join(res, d))):
        path = os.path.join(res, d, f)
        if kind != 'values':
            defined.add((kind, f.split('.')[0]))
            continue
        text = open(path, encoding='utf-8').read()
        for tag, name in re.findall(r'<([\w-]+)\s[^>]*?name="([^"]+)"', text):
            if tag == 'item':
                m = re.search(r'<item\s[^>]*?name="%s"[^>]*?type="(\w+)"|<item\s[^>]*?type="(\w+)"[^>]*?name="%s"'
                              % (re.escape(name), re.escape(name)), text)
                if m:
                    defined.add((m.group(1) or m.group(2), name))
            elif tag in VALUE_TYPES:
                defined.add((VALUE_TYPES[tag], name.replace('.', '_').replace(':', '_')))

os.makedirs(os.path.join(out, 'values'), exist_ok=True)
names = {}
for d in os.listdir(res):
    if d.startswith('values'):
        for f in os.listdir(os.path.join(res, d)):
            for tag, name in re.findall(r'<(style)\s[^>]*?name="([^"]+)"', open(os.path.join(res, d, f), encoding='utf-8').read()):
                names[('style', name.replace('.', '_'))] = name
with open(os.path.join(out, 'values', 'ids.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (t, n) in sorted(k for k in ids if k[0] == 'id'):
        f.write('    <item type="id" name="%s"/>\n' % n)
    f.write('</resources>\n')
with open(os.path.join(out, 'values', 'public.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (t, n), v in sorted(ids.items(), key=lambda kv: kv[1]):
        if t == 'id' or (t, n) in defined:
            f.write('    <public type="%s" name="%s" id="%s"/>\n' % (t, names.get((t, n), n), v))
    f.write('</resources>\n')
